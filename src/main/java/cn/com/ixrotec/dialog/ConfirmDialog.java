package cn.com.ixrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.ixrotec.R;

/** Dialog with a title, a message, a confirm button and a 取消 button, reported to a ConfirmListener. */
public class ConfirmDialog extends Dialog {

	private final String title;
	private final String message;
	private final String confirmText;
	private ConfirmListener listener;

	public ConfirmDialog(Context context, String title, String message, String confirmText) {
		super(context);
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
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		Button confirm = (Button) findViewById(R.id.dialog_confirm);
		confirm.setText(confirmText);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onConfirm();
				}
			}
		});
		findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
	}
}
