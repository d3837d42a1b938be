/*
 * Dismisses the confirm dialog it was built with on both confirm and cancel, so the server error
 * prompt only closes and starts no other work.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

//点击确定的按钮. 消失。
class VipChangeLoginPwdDialogListener implements ConfirmListener {
	
	private final ConfirmDialog dialog;
	
	VipChangeLoginPwdDialogListener(final ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
	}
	
	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
