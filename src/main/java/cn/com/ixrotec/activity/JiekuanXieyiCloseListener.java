/*
 * Close-button handler that closes the loan-agreement activity it was built with by calling finish
 * on it.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class JiekuanXieyiCloseListener implements View.OnClickListener {
    final VipJiekuanxieyiActivity activity;

    JiekuanXieyiCloseListener(VipJiekuanxieyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
