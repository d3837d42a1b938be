/*
 * Cancels the shared progressDialog of VipHomePageActivity, then calls its installApk, in that
 * order.
 */
package cn.com.ixrotec.activity;

class DismissLoadingRunnable implements Runnable {
	final VipHomePageActivity activity;

	DismissLoadingRunnable(VipHomePageActivity homePageActivity) {
		activity = homePageActivity;
	}

	public void run() {
		// 进度条关闭
		activity.progressDialog.cancel();
		activity.installApk();
	}
}
