/*
 * Click listener that finishes the VipZhifuTixianChaxunActivity it was given, whichever view was
 * clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class TixianCloseClickListener implements View.OnClickListener {

	final VipZhifuTixianChaxunActivity activity;

	TixianCloseClickListener(VipZhifuTixianChaxunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}

}
