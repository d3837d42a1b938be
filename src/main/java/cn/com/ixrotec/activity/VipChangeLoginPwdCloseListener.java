/*
 * Finishes the change-login-password activity when the close view is clicked, with the same effect
 * as its cancel listener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipChangeLoginPwdCloseListener implements View.OnClickListener {
	
	final VipChangeLoginPwdActivity activity;
	
	VipChangeLoginPwdCloseListener(final VipChangeLoginPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
