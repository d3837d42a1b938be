/*
 * Builds on ChoiceDialog with the dialog_confirm layout, filling in the title, message and
 * confirm-button text given to the constructor. All button handling comes from the superclass.
 */
package cn.com.ixrotec.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.ixrotec.R;

/** Dialog with a title, a message, a confirm button and a 取消 button, reported to a ConfirmListener. */
public class ConfirmDialog extends ChoiceDialog {

	private final String title;
	private final String message;
	private final String confirmText;

	public ConfirmDialog(Context context, String title, String message, String confirmText) {
		super(context, R.layout.dialog_confirm);
		this.title = title;
		this.message = message;
		this.confirmText = confirmText;
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	/** Same as {@link #setListener}. */
	public void setConfirmListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first because it sets the content view; without it the
		// findViewById calls below return null.
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		((TextView) findViewById(R.id.dialog_confirm)).setText(confirmText);
	}
}
