/*
 * Closes the ConfirmDialog that RealNameHandler shows after a failed verification. Both buttons
 * only dismiss it, so either choice leaves the verification screen open.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class RealNameDialogCallback implements ConfirmListener {
	final RealNameHandler handler;
	private final ConfirmDialog dialog;

	RealNameDialogCallback(RealNameHandler realnamehandler,
			ConfirmDialog confirmdialog) {
		handler = realnamehandler;
		dialog = confirmdialog;
	}

	public void onCancel() {
		dialog.dismiss();
	}

	public void onConfirm() {
		dialog.dismiss();
	}
}
