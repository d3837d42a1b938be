/*
 * Finishes the change-withdrawal-password activity when the close view is clicked, with the same
 * effect as its cancel listener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipChangeTixianPwdCloseListener implements View.OnClickListener {
	
	final VipChangeTixianPwdActivity activity;
	
	VipChangeTixianPwdCloseListener(final VipChangeTixianPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
