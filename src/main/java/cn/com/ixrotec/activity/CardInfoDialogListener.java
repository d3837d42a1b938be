/*
 * Answers the bank-card confirmation dialog for AppendBankCardHandler. Confirming starts the
 * activity's requestCardPay and then closes the dialog, while cancelling only closes it.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class CardInfoDialogListener implements ConfirmListener {
	final AppendBankCardHandler owner;
	private final ConfirmDialog dialog;

	CardInfoDialogListener(AppendBankCardHandler appendBankCardHandler,
			ConfirmDialog confirmDialog) {
		owner = appendBankCardHandler;
		dialog = confirmDialog;
	}

	@Override
	public void onConfirm() {
		owner.activity.requestCardPay();
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}

}
