/*
 * Rules page for the referral bonus, from which the user can share a personal invite link to
 * WeChat. onCreate caches the mobile number as the share code, then sets up the title bar and two
 * buttons, and registers the WeChat API last. shareToWeChat builds a web-page message with a fixed
 * title and text, a logo thumbnail and a link made from that code. It then sends the message in
 * the scene chosen by the flag.
 */
package cn.com.ixrotec.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 加收益
 */
public class VipJiaShouYiActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private String shareCode;
	private Button welfareButton;
	private Button detailButton;
	private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

	/**
	 * Must run before shareToWeChat, which calls wxApi and would have no instance without this.
	 */
	private void registerWeChat() {
		// 获取微信接口实例
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// 将应用的appid注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * 分享到微信
	 * 
	 * @param flag
	 *            为0时场景取0，否则取1
	 */
	final void shareToWeChat(int flag) {
		// 初始化一个WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();// 获取要分享的链接
		// The code sits between fixed path parts; for example, code 123 gives a path ending in
		// /faxian/shareRegist/123.html.
		webpage.webpageUrl = "http://v.invest.example/faxian/shareRegist/" + shareCode + ".html";
		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "我分享你赚享——VIP财宝";
		msg.description = "鑫达·VIP财宝欢迎您，同样的钱更高的收益，一切尽在VIP财宝，欢迎访问！";

		// The logo resource is decoded into a bitmap that becomes the message thumbnail.
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_03_small);

		msg.setThumbImage(thumb);
		// 构造一个Req
		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Any flag other than 0 selects scene 1, so flag 5 also gives scene 1.
		req.scene = flag == 0 ? 0 : 1;
		// 调用api接口发送数据到微信
		wxApi.sendReq(req);
	}

	/**
	 * 初始化按钮
	 */
	private void initButtons() {
		welfareButton = (Button) findViewById(R.id.fafuli_btn);
		detailButton = (Button) findViewById(R.id.shouyimingxi_btn);
		// Each button gets its own listener; the share listener field is not attached here.
		welfareButton.setOnClickListener(new PutOnWxClickListener(this));
		detailButton.setOnClickListener(new ProfitDetailClickListener(this));
	}

	/**
	 * 分享按钮监听器
	 */
	View.OnClickListener clickListener = new JiaShouYiShareClickListener(this);

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);

		titleLeftImg.setOnClickListener(new JiaShouYiBackClickListener(this));
		titleLeftText.setText("发现");
		titleLeftText.setOnClickListener(new JiaShouYiCloseClickListener(this));
		titleMidText.setText("规则");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply to the window.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_faxian_guize);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// This is read before any share can happen, because shareToWeChat builds the link from it;
		// a null mobile becomes the text "null" in the path.
		shareCode = CryptoConfig.getMobile();

		// 设置标题栏内容
		initTitleBar();
		// 初始化按钮
		initButtons();
		// 微信初始化
		registerWeChat();
	}

}
