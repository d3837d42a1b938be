/*
 * Displays the bank card limit lookup page inside a WebView below the shared custom title bar.
 * onCreate applies the theme, installs the title, wires the back image and the '添加银行卡' label to
 * listener classes given this activity, then loads a fixed page address passed through
 * HttpSender.resolve.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

/**
 * 显示银行卡的限额
 */
public class VipBankXianEActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private WebView limitWebView;

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		this.titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		this.titleLeftText = (TextView) findViewById(R.id.title_left_text);
		this.titleMidText = (TextView) findViewById(R.id.title_mid_text);

		titleLeftImg.setOnClickListener(new BankXianEBackClickListener(this));
		titleLeftText.setText("添加银行卡");
		titleLeftText.setOnClickListener(new BankXianEFinishListener(this));
		titleMidText.setText("查询银行卡限额");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 自定义标题
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// The layout must contain xiane_web for the WebView lookup below to succeed.
		setContentView(R.layout.vip_activity_bankxiane);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);

		initTitleBar();
		limitWebView = (WebView) findViewById(R.id.xiane_web);
		// No WebViewClient is attached here, so link navigation follows WebView's default handling
		// rather than an app-supplied client.
		limitWebView
				.loadUrl(HttpSender.resolve("http://v.vendor.example/wapPay/getIntoYinHangKaXianE.html?plateform_mark=3"));

	}

}
