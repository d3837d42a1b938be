/*
 * Click listener that finishes the given VipFengxiantishiActivity on any click, whichever view it
 * is attached to.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class RiskTipBackListener implements View.OnClickListener {

    final VipFengxiantishiActivity activity;

    RiskTipBackListener(VipFengxiantishiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
