/*
 * A screen that shows a help page inside a WebView, under the same custom title bar the other
 * screens use. It does no network work of its own: the page address goes through
 * HttpSender.resolve, and the WebView loads whatever that call returns.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

public class VipChangjianQuestionActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private WebView changjianWebView;
	
	
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new VipChangjianQuestionCloseListener(this));
		titleLeftText.setText("设置");
		titleLeftText.setOnClickListener(new VipChangjianQuestionCancelListener(this));
		titleMidText.setText("常见问题");
	}
	
	/**
	 * The order follows the platform rules: the theme before super.onCreate, the title feature
	 * before setContentView, and the title layout after it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_changjianwenti);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vip_title_custom);
		initTitleBar();
		changjianWebView = (WebView) findViewById(R.id.changjian_web);
		// The WebView is looked up only after setContentView, because before that findViewById
		// would return null.
		changjianWebView.loadUrl(HttpSender.resolve("http://v.app.example/set/getIntoCenterOfService.html"));
	}
	
	
}
