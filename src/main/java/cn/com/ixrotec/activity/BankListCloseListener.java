/*
 * Finishes the bank list screen on click, the same action that BankListBackListener takes.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BankListCloseListener implements View.OnClickListener {
	final VipTiXianBankListActivity activity;
	BankListCloseListener(VipTiXianBankListActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
