/*
 * First login step, where the user enters a phone number. The next button's listener and login(),
 * which runs PhoneLoginRunnable on a new thread, carry the check. Results come back through the
 * handler and the public loginApi field. A static instance field keeps the most recently created
 * screen reachable from other classes.
 */
package cn.com.ixrotec.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.bean.LoginResult;

/**
 * 第一步，输入手机号码
 * 
 */
public class VipInputPhoneActivity extends VipBaseActivity {
	/**
	 * Assigned in onCreate; nothing in this class sets it back to null.
	 */
	public static VipInputPhoneActivity instance = null;
	public LoginResult loginApi;
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private TextView userAgreementText;
	private TextView nextText;
	EditText phoneEdit;
	/**
	 * Starts empty rather than null, so it is safe to read before any input.
	 */
	String phoneNumber = "";

	Handler handler = new PhoneCheckHandler(this);

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// The back image is hidden and the left text blanked, so this screen has no back control.
		titleLeftImg.setVisibility(View.GONE);
		titleLeftText.setText("");
		titleMidText.setText("登录");
	}

	/** 初始化控件 */
	private void initViews() {
		userAgreementText = (TextView) findViewById(R.id.userAgreement);
		// 为用户协议文本加下划线
		userAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// 用户协议监听器
		userAgreementText.setOnClickListener(new UserAgreementClickListener(this));
		phoneEdit = (EditText) findViewById(R.id.loginPhoneMumber);
		nextText = (TextView) findViewById(R.id.login_next_tv);
		nextText.setOnClickListener(new PhoneNextClickListener(this));
	}

	/** 登录 */
	final void login() {

		// 启动线程
		new Thread(new PhoneLoginRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_login);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// Assigned after setContentView, so other classes only see an instance whose layout is
		// already set.
		instance = this;
		// 设置标题栏内容
		initTitleBar();
		// 初始化控件
		initViews();
	}

}
