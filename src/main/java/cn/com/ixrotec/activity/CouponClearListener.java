package cn.com.ixrotec.activity;

import android.view.View;

/**
 * Drops the chosen coupon, clears the typed amount and calls loadCouponData again.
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
	// The coupon row (hidden while a coupon was chosen) comes back; the reload below fills or hides it.
	host.activity.ifHasJiaxiquanLl.setVisibility(View.VISIBLE);
	host.activity.inputMoneyEt.setText("");
	host.activity.loadCouponData();
    }
}
