/*
 * Click listener that finishes the given VipFindPwdActivity on any click, like
 * FindPwdBackListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FindPwdCloseListener implements View.OnClickListener {

    final VipFindPwdActivity activity;

    FindPwdCloseListener(VipFindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
