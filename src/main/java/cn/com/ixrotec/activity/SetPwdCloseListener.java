/*
 * Click listener that closes VipSetPwdActivity by calling finish on the activity given to its
 * constructor.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class SetPwdCloseListener implements View.OnClickListener {

	final VipSetPwdActivity activity;

	SetPwdCloseListener(final VipSetPwdActivity setPwdActivity) {
		activity = setPwdActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
