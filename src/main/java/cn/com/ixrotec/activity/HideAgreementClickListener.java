package cn.com.ixrotec.activity;

import android.view.View;

class HideAgreementClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    HideAgreementClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.buyLayout.setVisibility(View.VISIBLE);
        activity.agreementLayout.setVisibility(View.GONE);
    }
}
