/*
 * Click handler that closes the held VipFindTixianPwdActivity by finishing it, for its cancel
 * control.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final VipFindTixianPwdActivity activity;

	CancelClickListener(VipFindTixianPwdActivity findTixianPwdActivity) {
		activity = findTixianPwdActivity;
	}

	public void onClick(View v) {
		activity.finish();

	}

}
