/*
 * A MessageDialog with caller-supplied text; the button only dismisses it.
 */
package cn.com.ixrotec.dialog;

import android.content.Context;

/** Shows a password or login error message with a 确定 button. */
public class PasswordDialog extends MessageDialog {

	public PasswordDialog(Context context, String message) {
		super(context, message);
	}
}
