/*
 * Finishes the select-bank screen on click, removing it from the back stack.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BankSelectBackListener implements View.OnClickListener{
	final VipTiXianSelectBankActivity activity;
	BankSelectBackListener(VipTiXianSelectBankActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
