/*
 * Same behaviour as the back listener: any click on its view finishes the stored
 * VipLishizhongjiangjiluActivity.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class PrizeHistoryCloseListener implements View.OnClickListener {
    final VipLishizhongjiangjiluActivity activity;

    /**
     * The activity given here is the one every later click finishes.
     */
    PrizeHistoryCloseListener(VipLishizhongjiangjiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
