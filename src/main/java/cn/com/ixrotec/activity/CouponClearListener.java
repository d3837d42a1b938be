package cn.com.ixrotec.activity;

import android.view.View;

/**
 * Drops the chosen coupon, clears the typed amount and calls loadProductData again.
 */
class CouponClearListener implements View.OnClickListener {
    final VipBuyProductHandler host;

    CouponClearListener(final VipBuyProductHandler host) {
	this.host = host;
    }

    @Override
    public void onClick(View v) {
	host.activity.rateValue = null;
	host.activity.useJiaxiquanLl.setVisibility(View.GONE);
	host.activity.inputMoneyEt.setText("");
	host.activity.loadProductData();
    }
}
