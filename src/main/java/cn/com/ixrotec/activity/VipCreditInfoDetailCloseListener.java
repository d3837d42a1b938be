/*
 * Finishes the credit info detail activity when the close view is clicked, going back a screen.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipCreditInfoDetailCloseListener implements View.OnClickListener {

	final VipCreditInfoDetailActivity activity;

	VipCreditInfoDetailCloseListener(final VipCreditInfoDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
