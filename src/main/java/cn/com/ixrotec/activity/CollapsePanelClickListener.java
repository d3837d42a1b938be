package cn.com.ixrotec.activity;

import android.view.View;

class CollapsePanelClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    CollapsePanelClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.haveReadImg.setVisibility(View.VISIBLE);
        activity.notReadImg.setVisibility(View.GONE);
    }
}
