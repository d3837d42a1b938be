/*
 * Click handler for a MessageDialog's button; it dismisses the dialog and reports to no listener.
 */
package cn.com.ixrotec.dialog;

import android.view.View;

/**
 * 确定 of a MessageDialog: closes it.
 */
class MessageConfirmClickListener implements View.OnClickListener {

	final MessageDialog dialog;

	MessageConfirmClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
