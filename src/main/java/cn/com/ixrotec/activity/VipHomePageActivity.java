/*
 * Start screen that checks for an app update and can download and install a new package. onCreate
 * starts VersionInfoTask on a new thread and then reads the package info, which also caches the
 * version name in CryptoConfig. showDownloadDialog shows a non-cancelable progress dialog and
 * starts ApkDownloadThread. finishDownload posts a runnable through the handler, and installApk
 * hands the saved package to the system installer.
 */
package cn.com.ixrotec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;

import java.io.File;

/**
 * 首页，检查更新
 * 
 */
public class VipHomePageActivity extends VipBaseActivity {
	// 弹出框
	ProgressDialog progressDialog;
	String apkUrl;

	Handler handler = new VersionCheckHandler(this);

	/**
	 * 获取本机版本号
	 */
	final int getVersionCode() {
		// If the package lookup fails, the result is 0, so callers can treat 0 as unknown.
		int versionCode;// App版本号
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionCode = packageInfo.versionCode;
			// Side effect: this stores the version name that the about screen displays.
			CryptoConfig.setVersionName(packageInfo.versionName);
			System.out.println("本机版本号" + versionCode);
		} catch (Exception e) {
			e.printStackTrace();
			versionCode = 0;
		}

		return versionCode;

	}

	/**
	 * 显示下载更新进度的对话框
	 * 
	 * @param url
	 */
	final void showDownloadDialog(String url) {

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Not cancelable, so the user cannot dismiss it while the download thread is running.
		progressDialog.setCancelable(false);
		progressDialog.setIcon(R.drawable.logo_03_small);
		progressDialog.setTitle("正在下载");
		progressDialog.setMessage("请稍候...");

		// 当前进度
		progressDialog.setProgress(0);
		// 进度条格式
		progressDialog.setProgressNumberFormat("");
		// An empty number format hides the current/max count next to the bar.
		progressDialog.show();
		new ApkDownloadThread(this, url).start();

	}

	/**
	 * 检查版本更新
	 */
	private void checkUpdate() {

		new Thread(new VersionInfoTask(this)).start();

	}

	final void finishDownload() {
		// Posting through the handler lets the download thread call this while the runnable runs
		// on the handler's thread.
		handler.post(new DismissLoadingRunnable(this));
	}

	final void installApk() {
		// 安装包存放在本应用自己的目录
		File apkFile = new File(getExternalFilesDir(null), "Test.apk");
		// The package is read from "Test.apk" in this app's external files directory, so the
		// downloader must write it under that exact name and place.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// RGBA_8888 with dithering gives smoother color gradients on this layout.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		setContentView(R.layout.vip_home_page);
		// 检查更新
		checkUpdate();
		getVersionCode();

	}
}
