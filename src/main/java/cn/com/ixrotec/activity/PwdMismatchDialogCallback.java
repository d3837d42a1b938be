/*
 * Callback for the dialog shown when the two password entries differ; confirm and cancel both just
 * dismiss it and leave the typed text as it is.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class PwdMismatchDialogCallback implements ConfirmListener {

	final SetPwdSubmitListener outer;

	PwdMismatchDialogCallback(final SetPwdSubmitListener submitListener,
			final ConfirmDialog confirmDialog) {
		outer = submitListener;
		dialog = confirmDialog;
	}

	private final ConfirmDialog dialog;

	@Override
	public void onConfirm() {
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
