/*
 * A screen that shows the electronic contract of one order in a WebView. onCreate takes order_no
 * from the intent, adds it as a query parameter to a fixed page address, passes that through
 * HttpSender.resolve, and loads the result. The title bar's image and left text each get their own
 * listener, and the middle title is left empty.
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

public class VipDianzihetongActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private WebView userAgreementWeb;
	private String orderNo;
	
	
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new ElectronicContractCloseListener(this));
		titleLeftText.setText("详情");
		titleLeftText.setOnClickListener(new ElectronicContractBackListener(this));
		titleMidText.setText("");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// This is read before super.onCreate. If the extra is missing, orderNo is null and the
		// query carries the literal text "null".
		orderNo = intent.getStringExtra("order_no");
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_useragreement);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vip_title_custom);
		initTitleBar();
		userAgreementWeb = (WebView) findViewById(R.id.userAgreement_web);
		// The WebView only exists after setContentView, so the load has to come after the layout
		// is inflated.
		userAgreementWeb.loadUrl(HttpSender.resolve("http://v.app.example/wallet/loadHT.html?order_no="+orderNo));
	}
	
	
}
