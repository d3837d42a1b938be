/*
 * Click listener that finishes the given VipFindPwdActivity on any click, whichever view it is
 * attached to.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FindPwdBackListener implements View.OnClickListener {

    final VipFindPwdActivity activity;

    FindPwdBackListener(VipFindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
