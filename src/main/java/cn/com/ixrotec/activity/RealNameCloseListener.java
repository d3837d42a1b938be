/*
 * Finishes VipRealNameTestifyActivity when the attached view is clicked, without submitting
 * anything.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class RealNameCloseListener implements View.OnClickListener {
	final VipRealNameTestifyActivity activity;

	RealNameCloseListener(VipRealNameTestifyActivity vipreal) {
		activity = vipreal;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
