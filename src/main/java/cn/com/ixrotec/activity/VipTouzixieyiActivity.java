/*
 * Shows the investment agreement. onCreate builds a custom title bar with "投资" (invest) on the
 * left and an empty middle, then loads a fixed agreement page into the WebView.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

public class VipTouzixieyiActivity extends VipBaseActivity {
	
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// The back image and the left text use different listeners, InvestAgreementBackListener
		// and InvestAgreementCancelListener.
		titleLeftImage.setOnClickListener(new InvestAgreementBackListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new InvestAgreementCancelListener(this));
		titleMidText.setText("");
	}
	
	private WebView agreementWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_useragreement);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		// The WebView exists only after setContentView, so the lookup and the load come after it.
		agreementWebView = (WebView) findViewById(R.id.userAgreement_web);
		// The fixed address is passed through HttpSender.resolve and the result is handed to
		// loadUrl.
		agreementWebView.loadUrl(HttpSender.resolve("http://v.lender.example/active/getIntoXiangGuanXieYiInfo.html?xieYiHao=1"));
	}
	
	
}
