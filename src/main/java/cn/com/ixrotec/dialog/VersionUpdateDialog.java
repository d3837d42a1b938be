/*
 * A ChoiceDialog over dialog_version_update. setListener accepts only a VersionUpdateListener and
 * stores it in the shared field the buttons report to.
 */
package cn.com.ixrotec.dialog;

import android.content.Context;

import cn.com.ixrotec.R;

/** Dialog asking to update to the new version: 立即更新 / 取消. */
public class VersionUpdateDialog extends ChoiceDialog {

	public VersionUpdateDialog(Context context) {
		super(context, R.layout.dialog_version_update);
	}

	public void setListener(VersionUpdateListener listener) {
		this.listener = listener;
	}
}
