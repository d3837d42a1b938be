/*
 * Finishes the credit info detail activity when the cancel view is clicked, going back a screen.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipCreditInfoDetailCancelListener implements View.OnClickListener {
	
	final VipCreditInfoDetailActivity activity;
	
	VipCreditInfoDetailCancelListener(VipCreditInfoDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
