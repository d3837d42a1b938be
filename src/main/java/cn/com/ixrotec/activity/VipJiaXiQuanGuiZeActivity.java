/*
 * Shows a rule page in a WebView under the shared custom title bar. onCreate applies the theme and
 * requests the custom title before setContentView. It then binds the back arrow and the left text
 * to listeners that hold this activity, and loads a page whose address first goes through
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

public class VipJiaXiQuanGuiZeActivity extends VipBaseActivity{

	private ImageView titleLeftImg;
	private TextView titleLeftText,titleMidText;
	private WebView webView;
    //初始化标题栏
	private void initTitleBar(){
		titleLeftImg = (ImageView)this.findViewById(R.id.title_left_img);
		titleLeftText = (TextView)this.findViewById(R.id.title_left_text);
		titleMidText = (TextView)this.findViewById(R.id.title_mid_text);
		// The arrow and the left text get separate listener objects, each holding this activity so
		// it can act on it.
		titleLeftImg.setOnClickListener(new RuleBackClickListener(this));
		titleLeftText.setText("加息券");
		titleLeftText.setOnClickListener(new RuleCloseClickListener(this));
		titleMidText.setText("规则");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.vip_activity_jiaxiquanguize);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		webView = (WebView) findViewById(R.id.jiaxiquanguize_web);
	    // The WebView loads the value that HttpSender.resolve returns, not the literal string.
	    webView.loadUrl(HttpSender.resolve("http://v.wealth-platform.example/coupon/knowDetails.html"));
		webView.setWebViewClient(new RuleWebViewClient(this));
	}
}
