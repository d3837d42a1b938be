/*
 * Leaves the change-withdrawal-password screen on click by finishing the activity, without sending
 * anything entered.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipChangeTixianPwdCancelListener implements View.OnClickListener {
	
	final VipChangeTixianPwdActivity activity;
	
	VipChangeTixianPwdCancelListener(VipChangeTixianPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
