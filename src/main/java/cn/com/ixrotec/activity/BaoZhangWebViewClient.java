/*
 * A web client that loads every URL a page tries to open into the same WebView, and reports that
 * request as handled.
 */
package cn.com.ixrotec.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaoZhangWebViewClient extends WebViewClient
{
    final VipBaoZhang baoZhangActivity;
    
    BaoZhangWebViewClient(VipBaoZhang activity)
    {
        this.baoZhangActivity = activity;
    }
    
    // 让打开的网址在当前的webView显示，而不是调用系统的浏览器
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
