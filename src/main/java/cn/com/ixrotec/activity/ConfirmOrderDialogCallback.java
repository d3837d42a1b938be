/*
 * Listener for the dialog shown when the change-date query succeeds. Confirming calls submitChange
 * on the order activity and then dismisses the dialog; cancelling only dismisses it.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class ConfirmOrderDialogCallback implements ConfirmListener {
	
	final OrderDetailsHandler orderHandler;
	private final ConfirmDialog dialog;
    
    ConfirmOrderDialogCallback(OrderDetailsHandler orderHandler, ConfirmDialog dialog) {
        this.orderHandler = orderHandler;
		this.dialog = dialog;
    }
    
    @Override
    public void onConfirm() {
        orderHandler.activity.submitChange();
        dialog.dismiss();
    }
    
    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
