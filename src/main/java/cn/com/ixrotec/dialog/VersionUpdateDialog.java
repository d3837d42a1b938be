package cn.com.ixrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.ixrotec.R;

/** Dialog asking to update to the new version: 立即更新 / 取消. */
public class VersionUpdateDialog extends Dialog {

	private VersionUpdateListener listener;

	public VersionUpdateDialog(Context context) {
		super(context);
	}

	public void setListener(VersionUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_version_update);
		findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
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
