/*
 * Click listener that finishes the given VipDianzihetongActivity on any click, whichever view it
 * is attached to.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ElectronicContractBackListener implements View.OnClickListener {

    final VipDianzihetongActivity activity;

    ElectronicContractBackListener(VipDianzihetongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
