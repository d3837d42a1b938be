/*
 * Shows an agreement page in a WebView under the custom title bar, with no background thread or
 * handler. onCreate sets the theme and requests the custom title before setContentView. It then
 * binds the title bar and loads a page whose address first goes through HttpSender.resolve.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

public class VipJiekuanxieyiActivity extends VipBaseActivity{

	private WebView webView;
    //标题栏
	private ImageView titleLeftImg;
	private TextView titleLeftText,titleMidText;
    //初始化标题栏
	private void initTitleBar(){
		titleLeftImg = (ImageView)this.findViewById(R.id.title_left_img);
		titleLeftText = (TextView)this.findViewById(R.id.title_left_text);
		titleMidText = (TextView)this.findViewById(R.id.title_mid_text);
		// Unlike most screens here, the arrow gets the close listener and the left text gets the
		// back listener.
		titleLeftImg.setOnClickListener(new JiekuanXieyiCloseListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new JiekuanXieyiBackListener(this));
		titleMidText.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.vip_activity_useragreement);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		webView = (WebView) findViewById(R.id.userAgreement_web);
		// Only the value HttpSender.resolve returns is loaded, and no WebViewClient is set on this
		// WebView.
		webView.loadUrl(HttpSender.resolve("http://v.wealth-platform.example/active/getIntoXiangGuanXieYiInfo.html?xieYiHao=2"));

	}
}
