/*
 * Dismisses the ConfirmDialog it was built with on either confirm or cancel. Both buttons
 * therefore just close the dialog and start no further action.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class SubmitResultDialogCallback implements ConfirmListener {
	
	final OrderDetailsHandler orderHandler;
	private final ConfirmDialog dialog;
    
    SubmitResultDialogCallback(OrderDetailsHandler orderHandler, ConfirmDialog dialog) {
        this.orderHandler = orderHandler;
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
