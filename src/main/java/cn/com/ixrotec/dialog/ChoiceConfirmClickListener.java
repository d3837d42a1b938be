/*
 * Click handler for a ChoiceDialog's confirm button. It reads the dialog's listener at click time
 * and does not dismiss the dialog itself.
 */
package cn.com.ixrotec.dialog;

import android.view.View;

/**
 * dialog_confirm of a ChoiceDialog: reports onConfirm to the dialog's listener.
 */
class ChoiceConfirmClickListener implements View.OnClickListener {

	final ChoiceDialog dialog;

	ChoiceConfirmClickListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onConfirm();
		}
	}
}
