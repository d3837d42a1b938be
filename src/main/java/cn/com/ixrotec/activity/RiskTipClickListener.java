/*
 * Opens the risk-notice page VipFengxiantishiActivity on top of VipBuyProductActivity when the
 * bound view is tapped. The buy page is not finished, so Back returns to it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class RiskTipClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    RiskTipClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, VipFengxiantishiActivity.class));
    }
}
