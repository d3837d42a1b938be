/*
 * Closes the VipQuerenShouhuoActivity it was built with when the attached view is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final VipQuerenShouhuoActivity activity;

	BackClickListener(VipQuerenShouhuoActivity vipquerenshouhuoactivity) {
		activity = vipquerenshouhuoactivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
