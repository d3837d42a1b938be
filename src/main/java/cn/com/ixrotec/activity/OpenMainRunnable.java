/*
 * Opens VipMainActivity from the home page held by the owning VersionCheckHandler, then finishes
 * that page so the main screen replaces it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;

class OpenMainRunnable implements Runnable {
	final VersionCheckHandler owner;

	OpenMainRunnable(VersionCheckHandler versionCheckHandler) {
		owner = versionCheckHandler;
	}

	public void run() {
		// 进入应用主页面
		Intent intent = new Intent();
		intent.setClass(owner.activity, VipMainActivity.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}
}
