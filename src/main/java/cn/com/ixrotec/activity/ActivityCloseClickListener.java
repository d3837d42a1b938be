/*
 * Click listener that closes the given VipFaXianHuoDongActivity by calling finish on any click,
 * the same as ActivityBackClickListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ActivityCloseClickListener implements View.OnClickListener {

    final VipFaXianHuoDongActivity activity;

    ActivityCloseClickListener(VipFaXianHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
