/*
 * When a bank card row is clicked, opens the select-bank screen with that row's bank name, card
 * number, and the list screen's token and userId.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrotec.R;

class BankCardItemClickListener implements View.OnClickListener {
	final BankListHandler handler;
	BankCardItemClickListener(BankListHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(View view) {
		Intent intent=new Intent(handler.activity,VipTiXianSelectBankActivity.class);
		TextView bankNameView=(TextView)view.findViewById(R.id.bank_name_tv);
		intent.putExtra("bank_name", bankNameView.getText().toString());
		// The row's tag holds its card number, set by BankListHandler when the row is built, so
		// the cast needs the tag to be a String.
		intent.putExtra("card_no", (String)view.getTag());
		intent.putExtra("token", handler.activity.token);
		intent.putExtra("id", handler.activity.userId);
		handler.activity.startActivity(intent);
	}

}
