/*
 * Passes the click to VipOrderDetailsActivity.updateContinueStatus with no arguments and no checks
 * of its own.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class GeneralEnsureClickListener implements View.OnClickListener {
	
	final VipOrderDetailsActivity activity;
	
	GeneralEnsureClickListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateContinueStatus();
	}
	
}
