/*
 * Click listener that finishes the VipAppendFuyouUserActivity it was given, whichever view was
 * clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FuyouFinishClickListener implements View.OnClickListener {
	final VipAppendFuyouUserActivity activity;

	FuyouFinishClickListener(VipAppendFuyouUserActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
