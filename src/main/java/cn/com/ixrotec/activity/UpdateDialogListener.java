/*
 * Handles the version-update dialog. Confirming dismisses it and starts the download through
 * showDownloadDialog, using the apkUrl that VersionCheckHandler stored. Cancelling dismisses it
 * and ends the whole app process.
 */
package cn.com.ixrotec.activity;

import cn.com.ixrotec.dialog.VersionUpdateDialog;
import cn.com.ixrotec.dialog.VersionUpdateListener;

class UpdateDialogListener implements VersionUpdateListener {
	final VersionCheckHandler owner;
	private final VersionUpdateDialog dialog;
	UpdateDialogListener(VersionCheckHandler versionCheckHandler,
			VersionUpdateDialog versionUpdateDialog) {
		owner=versionCheckHandler;
		dialog=versionUpdateDialog;
	}
	
	@Override
	public void onConfirm() {
		dialog.dismiss();
		owner.activity.showDownloadDialog(owner.activity.apkUrl);
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
		// Declining the update leaves no way into the app: the process is killed instead of only
		// the screen being finished.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
