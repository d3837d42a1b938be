/*
 * Click listener that starts VipBankXianEActivity from the VipAppendBankCardActivity given to its
 * constructor, using a plain explicit Intent with no extras and leaving that activity open.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** 跳转至银行限额页面 */
class BankCardNextListener implements OnClickListener {

	final VipAppendBankCardActivity activity;
	
	BankCardNextListener(VipAppendBankCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, VipBankXianEActivity.class);
		activity.startActivity(intent);
	}
}
