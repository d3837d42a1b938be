/*
 * Dismisses the ConfirmDialog it was built with on either confirm or cancel. Both choices simply
 * close the prompt and leave the caller's state unchanged.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class TixianPwdMismatchDialogListener implements ConfirmListener {
	final SubmitClickListener owner;
	private final ConfirmDialog dialog;

	TixianPwdMismatchDialogListener(SubmitClickListener submitClickListener,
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
