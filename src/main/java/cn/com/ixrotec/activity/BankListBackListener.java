/*
 * Closes the bank list screen when clicked, removing it from the back stack.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BankListBackListener implements View.OnClickListener {
	final VipTiXianBankListActivity activity;
	BankListBackListener(VipTiXianBankListActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
