/*
 * Opens VipXiangguanxieyiActivity on click. It is started with no extras, and the purchase screen
 * stays open beneath it on the back stack.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class RelatedAgreementClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    RelatedAgreementClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, VipXiangguanxieyiActivity.class));
    }
}
