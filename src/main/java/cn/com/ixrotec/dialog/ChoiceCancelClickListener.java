/*
 * Click handler for a ChoiceDialog's cancel button. It reads the dialog's listener at click time,
 * so a listener set after onCreate still gets the call. It does not dismiss the dialog itself.
 */
package cn.com.ixrotec.dialog;

import android.view.View;

/**
 * dialog_cancel of a ChoiceDialog: reports onCancel to the dialog's listener.
 */
class ChoiceCancelClickListener implements View.OnClickListener {

	final ChoiceDialog dialog;

	ChoiceCancelClickListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onCancel();
		}
	}
}
