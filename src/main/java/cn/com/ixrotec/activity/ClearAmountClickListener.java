package cn.com.ixrotec.activity;

import android.view.View;

class ClearAmountClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    ClearAmountClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.coupon = null;
        activity.couponLayout.setVisibility(View.GONE);
        activity.amountEditText.setText("");
        activity.refreshDisplay();
    }
}
