package cn.com.ixrotec.activity;

import android.view.View;

class ShowAgreementClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    ShowAgreementClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.buyLayout.setVisibility(View.GONE);
        activity.agreementLayout.setVisibility(View.VISIBLE);
    }
}
