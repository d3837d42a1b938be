/*
 * Handles the set-password prompt raised during the phone check. Confirming opens the set-password
 * screen with the phone number under "phoneMumber", and cancelling only dismisses. It differs from
 * PhoneTipDialogListener only in the dialog type and the target screen.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;

import cn.com.ixrotec.dialog.LoginHintDialog;
import cn.com.ixrotec.dialog.LoginListener;

/**
 * [输入用户手机号界面提示框-设置密码事件监听器]
 */
class PwdTipDialogListener implements LoginListener {
	final PhoneCheckHandler handler;
	private final LoginHintDialog dialog;

	PwdTipDialogListener(PhoneCheckHandler handler, LoginHintDialog dialog){
		this.handler=handler;
		this.dialog=dialog;
	}
	@Override
	public void onConfirm() {				
		Intent intent = new Intent(handler.activity, VipSetPwdActivity.class);
		intent.putExtra("phoneMumber", handler.activity.phoneNumber);
		handler.activity.startActivity(intent);
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
