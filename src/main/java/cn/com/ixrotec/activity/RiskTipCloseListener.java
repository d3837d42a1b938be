/*
 * Click listener that finishes the given VipFengxiantishiActivity on any click, like
 * RiskTipBackListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class RiskTipCloseListener implements View.OnClickListener {

    final VipFengxiantishiActivity activity;

    RiskTipCloseListener(VipFengxiantishiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
