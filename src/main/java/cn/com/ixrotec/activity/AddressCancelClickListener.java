/*
 * Finishes VipQuerenShouhuoActivity on any click of the view it is attached to, without sending or
 * storing anything first.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class AddressCancelClickListener implements View.OnClickListener {
	final VipQuerenShouhuoActivity activity;

	AddressCancelClickListener(VipQuerenShouhuoActivity vipquerenshouhuoactivity) {
		activity = vipquerenshouhuoactivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
