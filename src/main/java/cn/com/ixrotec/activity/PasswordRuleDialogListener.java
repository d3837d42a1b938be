/*
 * Listener for the password-rule dialog raised by SubmitClickListener. Confirm and cancel both
 * only dismiss the dialog, leaving the form as it was.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class PasswordRuleDialogListener implements ConfirmListener {
	final SubmitClickListener owner;
	private final ConfirmDialog dialog;

	PasswordRuleDialogListener(SubmitClickListener submitClickListener,
			ConfirmDialog confirmDialog) {
		owner = submitClickListener;
		dialog = confirmDialog;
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
