/*
 * Keeps link navigation inside the notice WebView. Each URL is loaded into the same view, and
 * returning true marks it as handled.
 */
package cn.com.ixrotec.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * [系统公告WebView处理监听器]
 */
class XitongGonggaoWebClient extends WebViewClient {
	final VipXitongGonggaoActivity activity;

	XitongGonggaoWebClient(VipXitongGonggaoActivity activity) {
		this.activity = activity;
	}

	/**
	 * 防止加载网页时调起系统浏览器
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
