/*
 * Opens a payment page in a WebView by posting form data. onCreate reads the target URL and the
 * request data from the intent, then sets up the themed window and title bar. It enables
 * JavaScript and installs PayWebViewClient, and finally turns the request data into a form body
 * and posts it to the URL.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.apache.http.util.EncodingUtils;

/**
 * 支付页面
 */
public class VipPayActivity extends VipBaseActivity {
	private ImageView titleLeftImg;// 左侧图片
	private TextView titleLeftText;// 左侧文字
	private TextView titleMidText;// 中间文字
	// 支付页面
	private WebView payWeb;

	private String payUrl;// 支付地址

	private String reqData;// 访问支付平台需要发送的数据，post方式

	private String postData;

	// 将JSON形式的请求数据转换为post表单数据，值里的 % + & = 先按表单编码
	private void buildPostData() {
		// The characters %, +, & and = are escaped first, with % first so the new %xx codes are
		// not escaped twice; only then do the JSON separators become = and &. Example:
		// {"a":"1+2","b":"x"} gives a=1%2B2&b=x. This expects a flat object of string values with
		// no spaces around the separators.
		postData = reqData.replace("%", "%25").replace("+", "%2B").replace("&", "%26").replace("=", "%3D")
				.replace("{\"", "").replace("\"}", "")
				.replace("\":\"", "=").replace("\",\"", "&");
	}

	private void initViews() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// 添加相应事件
		titleLeftImg.setOnClickListener(new PayFinishClickListener(this));
		titleLeftText.setText("支付");
		titleLeftText.setOnClickListener(new PayBackClickListener(this));
		titleMidText.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取传递过来的数据
		Intent intent = getIntent();
		payUrl = intent.getStringExtra("url");
		System.out.println(payUrl + "肌肤排毒干嘛去耳机哦每个配件和人口高峰");
		// A missing req_data extra leaves this null, and buildPostData then throws a
		// NullPointerException.
		reqData = intent.getStringExtra("req_data");
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_pay);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);
		// 获取标题对象
		initViews();
		// 获取支付页面
		payWeb = (WebView) findViewById(R.id.pay_web);
		// 给支付页面对象设置属性
		// 支持js
		payWeb.getSettings().setJavaScriptEnabled(true);
		payWeb.requestFocus();
		payWeb.setWebViewClient(new PayWebViewClient(this));
		// 获取需要提交的数据
		buildPostData();
		payWeb.postUrl(payUrl, EncodingUtils.getBytes(postData, "base64"));
	}
}
