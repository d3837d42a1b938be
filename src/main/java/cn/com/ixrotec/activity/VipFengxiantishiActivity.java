/*
 * Shows a fixed agreement page in a WebView under the custom title bar. The page address is
 * constant, with the agreement number given as a query parameter, and it is passed through
 * HttpSender.resolve before loading. Unlike the campaign page, no cookies are synced here and
 * JavaScript keeps the WebView default.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

public class VipFengxiantishiActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply to the window.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_useragreement);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// 设置标题栏内容
		initTitleBar();
		webView = (WebView) findViewById(R.id.userAgreement_web);
		// The page loads right after the view lookup, with no WebViewClient attached here.
		webView.loadUrl(HttpSender.resolve("http://v.invest.example/active/getIntoXiangGuanXieYiInfo.html?xieYiHao=4"));
	}

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);

		titleLeftImg.setOnClickListener(new RiskTipCloseListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new RiskTipBackListener(this));
		// The middle title is blanked, so only the left-side controls show text.
		titleMidText.setText("");
	}

}
