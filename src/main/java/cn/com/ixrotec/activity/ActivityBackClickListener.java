/*
 * Click listener that finishes the VipFaXianHuoDongActivity it was given, whichever view was
 * clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ActivityBackClickListener implements View.OnClickListener {

    final VipFaXianHuoDongActivity activity;

    ActivityBackClickListener(VipFaXianHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
