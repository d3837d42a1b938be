/*
 * Handles the confirm dialog raised during the phone check. Confirming opens the password screen
 * with the phone number under "phoneMumber", and cancelling only dismisses. It reaches the
 * activity through PhoneCheckHandler.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

/**
 * [输入用户手机号界面提示框-确定事件监听器]
 */
class PhoneTipDialogListener implements ConfirmListener{
	final PhoneCheckHandler handler;
	private final ConfirmDialog dialog;
	PhoneTipDialogListener(PhoneCheckHandler handler, ConfirmDialog dialog){
		this.handler=handler;
		this.dialog=dialog;
	}
	@Override
	public void onConfirm() {
		Intent intent = new Intent(handler.activity, VipInputPwdActivity.class);
		intent.putExtra("phoneMumber", handler.activity.phoneNumber);
		handler.activity.startActivity(intent);
		// The dialog is dismissed on both paths, so it never stays open after a choice.
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
	
}
