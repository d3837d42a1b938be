/*
 * Finishes the owning VipBuyProductActivity when the attached view is clicked, which returns the
 * user to the screen below it on the back stack.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    CloseClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.finish();
    }
}
