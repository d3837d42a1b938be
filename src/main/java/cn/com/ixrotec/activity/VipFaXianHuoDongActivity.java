/*
 * Shows one campaign page in a WebView and lets the user share that campaign to WeChat. onCreate
 * reads the campaign name, relative page path and share fields from the launching Intent. It then
 * writes the stored token into the WebView cookie store for the page address and loads that same
 * address with JavaScript on. The title bar shows the campaign name, and a right-hand share image
 * is wired up only for one specific campaign name. shareToWeChat needs wxApi, which onCreate
 * creates and registers as its last step, so sharing only works once onCreate has finished.
 */
package cn.com.ixrotec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.http.HttpSender;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class VipFaXianHuoDongActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private ImageView titleRightImg;
	private WebView webView;
	private String activityName;
	private String activityUrl;
	private String shareUrl;
	private String shareTitle;
	private String shareContent;
	private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	View.OnClickListener clickListener = new ActivityShareClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		activityName = intent.getStringExtra("activity_name");
		activityUrl = intent.getStringExtra("activity_url");
		// The share path is a template in which every literal "{0}" is replaced by the cached
		// mobile number; for example "/s/{0}.html" with mobile 123 becomes "/s/123.html". This
		// extra must be present, because replace is called on it directly.
		shareUrl = intent.getStringExtra("activity_share_url").replace("{0}",
				CryptoConfig.getMobile());
		shareTitle = intent.getStringExtra("activity_share_title");
		shareContent = intent.getStringExtra("activity_share_content");

		// The theme is set before super.onCreate so the window is created with it.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// requestWindowFeature has to come before setContentView, and setFeatureInt can only set
		// the custom title layout after the content view exists.
		setContentView(R.layout.vip_activity_faxianhuodong);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// 设置标题栏内容
		initTitleBar();
		webView = (WebView) findViewById(R.id.faxianhuodong_web);
		// 同步cookie
		syncCookies(this, HttpSender.resolve("https://v.invest.example" + activityUrl));
		// 使能JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 获取焦点
		webView.requestFocus();
		// The cookie was written for exactly this resolved address, so the token goes out with the
		// first page request.
		webView.loadUrl(HttpSender.resolve("https://v.invest.example" + activityUrl));
		System.out.println("https://v.invest.example" + activityUrl);
		webView.setWebViewClient(new ActivityWebViewClient(this));
		// 获取微信接口实例
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// 将应用的appid注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleRightImg = (ImageView) findViewById(R.id.title_right_img);

		titleLeftImg.setOnClickListener(new ActivityCloseClickListener(this));
		titleLeftText.setText("发现");
		titleLeftText.setOnClickListener(new ActivityBackClickListener(this));

		titleMidText.setText(activityName);

		if ("奥运夺宝".equals(activityName)) {
			titleRightImg.setImageResource(R.drawable.sangedian);
			titleRightImg.setOnClickListener(new SharePopupClickListener(this));
		}

	}

	/**
	 * 分享到微信
	 * 
	 * @param flag
	 *            为0时场景取0，否则取1
	 */
	final void shareToWeChat(int flag) {
		WXWebpageObject webPage = new WXWebpageObject();
		// shareUrl already has the mobile number filled in, so each user shares a link that
		// carries their own number.
		webPage.webpageUrl = "http://v.invest.example" + shareUrl;
		System.out.println("分享地址" + webPage.webpageUrl);
		
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = shareTitle;
		msg.description = shareContent;

		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.olympic);
		msg.setThumbImage(thumb);

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id for this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;

		// Any flag other than 0 selects scene 1, so flag 2 also gives scene 1.
		req.scene = flag == 0 ? 0 : 1;
		// 调用api接口发送数据到微信
		wxApi.sendReq(req);
	}

	/**
	 * 同步Cookie
	 * 
	 * @param context
	 *            上下文
	 * @param url
	 *            要同步Cookie的Url
	 * */
	public static void syncCookies(Context context, String url) {
		// createInstance must run before CookieSyncManager.getInstance is called below.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Session cookies are cleared first, so earlier session values for this site do not sit
		// beside the token.
		cookieManager.removeSessionCookie();// 移除会话Cookie

		// The token string is passed as the whole cookie, so it must already be in Set-Cookie
		// name=value form.
		cookieManager.setCookie(url, CryptoConfig.getToken());

		// sync flushes the cookie just written, so the WebView sees it when the page loads.
		CookieSyncManager.getInstance().sync();
	}
}
