/*
 * Keeps every link of the payment page inside the same WebView and watches each page load for a
 * return address.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
	final VipPayActivity activity;
	PayWebViewClient(VipPayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		System.out.println("----------------------连连支付超链地址：" + url);
		// Any URL containing "CallBack" ends the payment flow: VipMainActivity opens and the
		// payment screen finishes.
		if (url != null && url.contains("CallBack")) {
			Intent intent = new Intent(activity, VipMainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("----------------------连连支付超链地址：" + url);
		view.loadUrl(url);
		// Returning true after loadUrl makes this WebView handle every link itself.
		return true;
	}
}
