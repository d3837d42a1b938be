/*
 * Keeps every link inside the agreement WebView and drives the activity's progress indicator from
 * page events: showProgress when a page starts, and dismissProgress when it finishes or when an
 * SSL error is reported.
 */
package cn.com.ixrotec.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgreementWebViewClient extends WebViewClient {
	
	final VipLoadjiekuanxianyiActivity activity;
	
	public AgreementWebViewClient(VipLoadjiekuanxianyiActivity activity){
		this.activity = activity;
	}

	/**
	 * Loading the URL into the same view and returning true stops the system from handing the link
	 * to another app.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 用自己的 WebView。
		view.loadUrl(url);

		// return true：已自行处理该 url
		return true;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 隐藏进度条。
		activity.dismissProgress();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// 显示进度条。
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 隐藏进度条。
		activity.dismissProgress();
	}

}
