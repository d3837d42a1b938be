/*
 * Shows a web page in a WebView with JavaScript enabled, under a custom title bar. The page
 * address comes from the launching intent's "argeement_url" extra. onCreate reads the URL, applies
 * the theme, sets up the window and title, then loads the page. It hands page navigation and
 * downloads to listener objects built with this activity. The other helpers copy a stream to
 * external storage, build a VIEW intent typed from a file's extension, and show or dismiss a
 * single spinner dialog.
 */
package cn.com.ixrotec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VipLoadjiekuanxianyiActivity extends VipBaseActivity {

	// 内容显示的WebView
	private WebView webView;

	// 标题左按钮
	private ImageView leftImage;
	// 标题左文字按钮
	private TextView leftText;
	// 标题中文字按钮
	private TextView midText;
	private String url;

	// 初始化标题
	private void initTitleBar() {

		leftImage = (ImageView) this.findViewById(R.id.title_left_img);
		leftText = (TextView) this.findViewById(R.id.title_left_text);
		midText = (TextView) this.findViewById(R.id.title_mid_text);

		// The back image and the left text labelled "详情" each get a listener object built with
		// this activity.
		leftImage.setOnClickListener(new LoanAgreementBackListener(this));
		leftText.setText("详情");
		leftText.setOnClickListener(new DetailClickListener(this));

		midText.setText("");

	}

	private String getMimeType(File f) {

		String type = "";

		String fName = f.getName();
		/* 取得扩展名 */
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		if (end.equals("pdf")) {
			type = "application/pdf";
		} else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			type = "audio/*";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			type = "video/*";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			type = "image/*";
		} else if (end.equals("apk")) {
			type = "application/vnd.android.package-archive";
		} else {
			type = "*/*";
		}
		return type;
	}

	/**
	 * Non-null only while a dialog is showing; showProgress and dismissProgress both use null to
	 * mean "no dialog".
	 */
	ProgressDialog progressDialog;

	final void showProgress() {

		// The null check makes repeat calls do nothing while a dialog is already up, so only one
		// spinner exists at a time.
		if (progressDialog == null) {

			progressDialog = new ProgressDialog(VipLoadjiekuanxianyiActivity.this);

			progressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在加载 ，请等待...");

			progressDialog.setIndeterminate(false);

			// The dialog can be cancelled with Back but not by touching outside it; its dismiss
			// listener is built with this activity.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog
					.setOnDismissListener(new DismissListener(this));
			progressDialog.show();
		}

	}

	final void dismissProgress() {

		if (progressDialog != null) {
			progressDialog.dismiss();
			// Cleared so the next showProgress builds a fresh dialog instead of skipping.
			progressDialog = null;
		}

	}

	public Intent buildOpenFileIntent(File f) {
		Uri uri = Uri.fromFile(f);
		String type = getMimeType(f);

		Log.i("tag", "type=" + type);

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, type);

		return intent;
	}

	public void saveToSdcard(String fileName, InputStream is) {

		// Writes only when external storage reports MEDIA_MOUNTED; otherwise it logs and returns
		// without touching the stream.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			File root = Environment.getExternalStorageDirectory();
			// The file sits directly under the storage root with the given name, and
			// FileOutputStream overwrites any existing file.
			File file = new File(root, fileName);
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(file);
				byte[] buf = new byte[2048];
				int len = 0;
				// Copies in 2048-byte chunks until read returns -1; I/O errors are printed, not
				// passed to the caller.
				while ((len = is.read(buf)) != -1) {
					fos.write(buf, 0, len);
				}
				fos.flush();
				fos.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			Log.i("tag", "NO SDCard.");
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Read before super.onCreate; if the extra is absent, url is null when loadUrl runs.
		url = this.getIntent().getStringExtra("argeement_url");

		// The theme is set before super.onCreate so it applies to the window being built.
		setTheme(R.style.CustomTheme);

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; setFeatureInt then places the
		// custom title layout.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_useragreement);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);

		// 初始化标题
		initTitleBar();

		System.out.println(url);
		webView = (WebView) this.findViewById(R.id.userAgreement_web);

		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);

		webView.requestFocus();

		webView.loadUrl(url);

		webView.setWebViewClient(new AgreementWebViewClient(this));
		webView.setDownloadListener(new AgreementDownloadListener(this));

	}

}
