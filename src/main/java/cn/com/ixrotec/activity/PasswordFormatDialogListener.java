/*
 * Dismisses the ConfirmDialog it was given on both confirm and cancel. Either choice only closes
 * the password-format notice and leaves the typed text as it is.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.ConfirmListener;

class PasswordFormatDialogListener implements ConfirmListener {

    final SubmitPasswordClickListener owner;
    private final ConfirmDialog dialog;

    PasswordFormatDialogListener(SubmitPasswordClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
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
