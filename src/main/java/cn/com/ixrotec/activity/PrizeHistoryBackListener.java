/*
 * Click listener that finishes the VipLishizhongjiangjiluActivity passed to it whenever the view
 * it is attached to is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class PrizeHistoryBackListener implements View.OnClickListener {
    final VipLishizhongjiangjiluActivity activity;

    /**
     * Takes the activity to close, stored once in a final field.
     */
    PrizeHistoryBackListener(VipLishizhongjiangjiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
