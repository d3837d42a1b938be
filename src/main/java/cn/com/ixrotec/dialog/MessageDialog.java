/*
 * Base one-button dialog. onCreate sets dialog_message, shows the constructor's message and binds
 * dialog_confirm to dismiss. Subclasses only supply the text.
 */
package cn.com.ixrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.ixrotec.R;

/** Dialog showing one message and a 确定 button that closes it. */
class MessageDialog extends Dialog {

	private final String message;

	MessageDialog(Context context, String message) {
		super(context);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the lookups below, which would otherwise return
		// null.
		setContentView(R.layout.dialog_message);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		findViewById(R.id.dialog_confirm).setOnClickListener(new MessageConfirmClickListener(this));
	}
}
