/*
 * Leaves the change-login-password screen on click by finishing the activity, without sending
 * anything entered.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipChangeLoginPwdCancelListener implements View.OnClickListener {
	final VipChangeLoginPwdActivity activity;
	
	VipChangeLoginPwdCancelListener(VipChangeLoginPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
