/*
 * Shows one purchase's product detail page in a WebView. onCreate reads a base address under the
 * extra key "http" and a product code, then applies the theme, custom title and the user-agreement
 * layout, whose WebView it reuses for the detail page.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

/**
 * 产品购买详情页面：VipBuyDetailActivity 该类的功能：显示产品购买单笔详情
 */

public class VipBuyDetailActivity extends VipBaseActivity {

	// 顶部菜单
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;

	// 显示详情的网页
	private WebView detailWebView;

	// 网址
	private String httpUrl;

	// 产品代码
	private String productCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//从上一个activity获取传递的数据
		
		Intent intent = getIntent();
		
		// getStringExtra returns null for a missing key, and a null base becomes the text "null"
		// in the address built below.
		httpUrl = intent.getStringExtra("http");
		productCode= intent.getStringExtra("productCode");
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_useragreement);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);
			 initTitleBar();
		// 加载详情网页
		this.detailWebView = (WebView) findViewById(R.id.userAgreement_web);
		// The path is appended straight to httpUrl, so the base must end in '/'; a base ending in
		// '/' with code P1 gives that base followed by
		// wapPay/getIntoChanPinXiangQing.html?product_code=P1.
		this.detailWebView.loadUrl(HttpSender.resolve(httpUrl+"wapPay/getIntoChanPinXiangQing.html?product_code="
		+productCode));

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		this.titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		this.titleLeftText = (TextView) findViewById(R.id.title_left_text);
		this.titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new BuyDetailFinishListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new BuyDetailCloseListener(this));
		titleMidText.setText("投资详情");

	}
}
