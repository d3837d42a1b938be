/*
 * Opens VipLockSetupActivity and finishes the current VipGesturePwdActivity, so pressing back from
 * the setup screen does not return to it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class GestureSetupClickListener implements View.OnClickListener {
	final VipGesturePwdActivity activity;

	GestureSetupClickListener(VipGesturePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VipLockSetupActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
