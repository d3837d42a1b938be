/*
 * Callback pair that ChoiceDialog's button handlers call, one method per button.
 */
package cn.com.ixrotec.dialog;

/** Receives the button clicks of a ConfirmDialog. */
public interface ConfirmListener {

	void onConfirm();

	void onCancel();
}
