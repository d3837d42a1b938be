/*
 * Click listener that finishes the given VipDianzihetongActivity on any click, the same as
 * ElectronicContractBackListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ElectronicContractCloseListener implements View.OnClickListener {

    final VipDianzihetongActivity activity;

    ElectronicContractCloseListener(VipDianzihetongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
