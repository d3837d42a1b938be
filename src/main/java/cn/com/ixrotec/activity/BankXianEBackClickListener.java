/*
 * Click listener that finishes the VipBankXianEActivity it was given, whichever view was clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BankXianEBackClickListener implements View.OnClickListener {

	final VipBankXianEActivity activity;

	BankXianEBackClickListener(VipBankXianEActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
