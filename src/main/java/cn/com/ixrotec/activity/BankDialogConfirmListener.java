/*
 * Confirm-dialog listener where confirming opens VipMainActivity and then closes the dialog, while
 * cancelling only closes it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class BankDialogConfirmListener implements ConfirmListener {
	private final ConfirmDialog dialog;
	final FuyouUserHandler owner;

	BankDialogConfirmListener(FuyouUserHandler owner, ConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		// The intent is built from owner.activity, so that field must be set before the user can
		// press confirm.
		Intent intent = new Intent(owner.activity, VipMainActivity.class);
		owner.activity.startActivity(intent);
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
