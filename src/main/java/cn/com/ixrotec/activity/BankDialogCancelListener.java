/*
 * Confirm-dialog listener whose confirm and cancel callbacks both just dismiss the dialog it was
 * built with, so either button only closes it.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class BankDialogCancelListener implements ConfirmListener {
	private final ConfirmDialog dialog;
	final FuyouUserHandler owner;

	BankDialogCancelListener(FuyouUserHandler owner, ConfirmDialog dialog) {
		this.owner = owner;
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
