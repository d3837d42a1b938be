/*
 * Dismisses its dialog on confirm or cancel. The submit listener uses it for the prompt shown when
 * the two new login password entries differ.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class VipChangeLoginPwdMismatchDialogListener implements ConfirmListener {
	
	private final ConfirmDialog dialog;
	
	VipChangeLoginPwdMismatchDialogListener(final ConfirmDialog dialog) {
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
