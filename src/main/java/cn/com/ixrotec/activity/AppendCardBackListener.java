/*
 * Click handler that finishes the VipAppendBankCardActivity it holds, whichever view was clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class AppendCardBackListener implements View.OnClickListener {
	
	final VipAppendBankCardActivity activity;
	
	AppendCardBackListener(VipAppendBankCardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
