/*
 * Makes every link followed in the related-agreement WebView load in that same WebView. Returning
 * true tells WebView the navigation has been handled here.
 */
package cn.com.ixrotec.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 相关协议窗口的WebViewClient，在当前WebView中加载链接
 *
 */
class RelatedAgreementWebViewClient extends WebViewClient {
	
	// 相关协议窗口引用
	final VipXiangguanxieyiActivity activity;
	
	
	// 构造函数，传递窗口引用
	RelatedAgreementWebViewClient(VipXiangguanxieyiActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
