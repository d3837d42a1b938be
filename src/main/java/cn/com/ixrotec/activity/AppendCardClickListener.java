/*
 * Handles the bind-card button: takes the typed card number, stores it on the activity, then asks
 * the activity to send the bind request.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [输入绑定银行卡界面点击单击事件监听器]
 */
class AppendCardClickListener implements OnClickListener{
	final VipAppendBankCardActivity activity;
	AppendCardClickListener(VipAppendBankCardActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		
		// Spaces are stripped first, so "1234 5678" is stored as "12345678" before requestBindCard
		// runs.
		activity.bankCardNo = activity.bankCardNumberEt.getText().toString().replace(" ", "");
		activity.requestBindCard();
	}

}
