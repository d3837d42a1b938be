/*
 * Second login step, where the user enters the password for the phone number passed from the first
 * step. login() runs PwdSubmitRunnable on a new thread, and its results come back through the
 * handler and loginApi. A FileStore built on this activity and a save-password checkbox support
 * saving the password. The forgot-password link is given FindPwdClickListener.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.bean.PasswordResult;
import cn.com.ixrotec.extendsclass.FileStore;

/* * 第二步:输入密码 */
public class VipInputPwdActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private TextView nextText;
	EditText pwdEdit;
	String phoneNumber;
	/**
	 * Starts empty rather than null, so it can be read before submission.
	 */
	String password = "";
	PasswordResult loginApi;

	private TextView forgetPwdText;
	CheckBox savePwdCheckBox;
	FileStore pwdHelper;
	Handler handler = new PwdLoginHandler(this);

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);

		titleLeftImg.setOnClickListener(new PwdBackClickListener(this));
		titleLeftText.setText("登录");
		titleLeftText.setOnClickListener(new PwdCloseClickListener(this));
		titleMidText.setText("密码");
	}

	/** 初始化控件 */
	private void initViews() {

		// The FileStore is created before the submit listener is attached, so it already exists
		// when a submit can happen.
		pwdHelper = new FileStore(VipInputPwdActivity.this);

		savePwdCheckBox = (CheckBox) findViewById(R.id.saveUserPwd);
		nextText = (TextView) findViewById(R.id.pwd_next_tv);
		nextText.setOnClickListener(new PwdSubmitClickListener(this));
		// 忘记密码按钮
		forgetPwdText = (TextView) findViewById(R.id.forgetUserPwd);
		forgetPwdText.setOnClickListener(new FindPwdClickListener(this));
	}

	/** 登录 */
	final void login() {

		// 启动线程
		new Thread(new PwdSubmitRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_input_pwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// The extra key is spelled "phoneMumber" and must match the sender's key, or phoneNumber
		// is null.
		phoneNumber = getIntent().getStringExtra("phoneMumber");
		// 设置标题栏内容
		initTitleBar();
		// 初始化控件
		initViews();
	}
}
