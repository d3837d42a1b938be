/*
 * Resets the purchase amount on click. It drops the chosen rateValue, hides the useJiaxiquanLl row
 * and empties the amount field. Only after all three does it call loadCouponData, so that call
 * sees the cleared state.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ClearAmountClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    ClearAmountClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.rateValue = null;
        activity.useJiaxiquanLl.setVisibility(View.GONE);
        activity.inputMoneyEt.setText("");
        activity.loadCouponData();
    }
}
