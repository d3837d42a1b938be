/*
 * Keeps every link followed in the rules WebView loading inside that same view.
 */
package cn.com.ixrotec.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * [加息券规则WebView处理监听器]
 */
class RuleWebViewClient extends WebViewClient{
	final VipJiaXiQuanGuiZeActivity activity;
	RuleWebViewClient(VipJiaXiQuanGuiZeActivity activity){
		this.activity=activity;
	}
	/**
     * 防止加载网页时调起系统浏览器
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true tells the WebView this client handled it, so no
        // other app is asked to open it.
        view.loadUrl(url);
        return true;
    }
}
