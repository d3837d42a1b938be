/*
 * Click listener that finishes the VipAppendFuyouUserActivity it was given, whichever view was
 * clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FuyouBackClickListener implements View.OnClickListener {
	final VipAppendFuyouUserActivity activity;

	FuyouBackClickListener(VipAppendFuyouUserActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
