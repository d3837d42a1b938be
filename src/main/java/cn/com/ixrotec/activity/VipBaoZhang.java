/*
 * Shows the safety-guarantee page in a WebView below the custom title bar, with an empty centre
 * title and '投资' as the left label. onCreate installs the title, loads a fixed address passed
 * through HttpSender.resolve, then attaches a BaoZhangWebViewClient built with this activity.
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
 * 显示安全保障信息的activity
 */
public class VipBaoZhang extends VipBaseActivity {

	// 顶部菜单
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;

	// 显示安全保障信息的网页
	private WebView insuranceWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 自定义标题
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.baozhang);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);

		// Runs after setFeatureInt, since the title views only exist once vip_title_custom is
		// installed.
		initTitleBar();
		this.insuranceWebView = (WebView) findViewById(R.id.baozhang_web);
		this.insuranceWebView
				.loadUrl(HttpSender.resolve("http://v.vendor.example/wapPay/getIntoChanKanAnQuanBaoZhang.html"));
		// The client is attached right after loadUrl within the same onCreate call, and it
		// receives the activity.
		this.insuranceWebView.setWebViewClient(new BaoZhangWebViewClient(this));

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		this.titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		this.titleLeftText = (TextView) findViewById(R.id.title_left_text);
		this.titleMidText = (TextView) findViewById(R.id.title_mid_text);

		titleLeftImg.setOnClickListener(new BaoZhangFinishListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new BaoZhangCloseListener(this));
		titleMidText.setText("");
	}

}
