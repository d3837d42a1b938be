/*
 * Screen for resetting the login password of the phone number passed in the Intent. The code
 * button starts SendCodeTask on a new thread, and the submit text starts FindPwdRequestTask the
 * same way. Both tasks receive this activity, so they can read its fields and reach the handler.
 * All views and listeners are set up in onCreate, so nothing that reads them should run before it.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.bean.VerifyCodeResult;

public class VipFindPwdActivity extends VipBaseActivity {
	// 标题控件
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	Button getCodeButton;// 获取验证码按钮
	CodeCountDownTimer codeTimer;// 计时器
	public VerifyCodeResult codeResponse;
	EditText idNumberEdit;
	EditText pwdOneEdit;
	EditText pwdTwoEdit;
	EditText codeEdit;
	private TextView nextText;// 提交
	String phoneNumber;
	String pwdOneText;// 密码
	String pwdTwoText;// 重复密码
	/**
	 * Starts as an empty string rather than null, so it can be read before a code is entered.
	 */
	protected String codeText = "";
	public VerifyCodeResult pwdResponse;
	protected final int firstRequestCode = 100;
	protected final int secondRequestCode = 200;

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new FindPwdCloseListener(this));
		titleLeftText.setText("密码");
		titleLeftText.setOnClickListener(new FindPwdBackListener(this));
		titleMidText.setText("找回登录密码");
	}

	/** 初始化控件 */
	private void initViews() {
		getCodeButton = (Button) findViewById(R.id.gain_yanzhengma_btn);
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		idNumberEdit = (EditText) findViewById(R.id.ID_number_et);
		pwdOneEdit = (EditText) findViewById(R.id.set_pwd_one_et);
		pwdTwoEdit = (EditText) findViewById(R.id.set_pwd_two_et);
		nextText = (TextView) findViewById(R.id.set_pwd_next_tv);
		nextText.setOnClickListener(new SubmitPasswordClickListener(this));
	}

	// 消息
	Handler handler = new FindPwdHandler(this);

	/**
	 * Every call starts a new thread, so repeated taps send repeated submissions.
	 */
	protected void submitPwd() {
		new Thread(new FindPwdRequestTask(this)).start();
	}

	/**
	 * A new thread is started per request, so each tap sends its own code request.
	 */
	protected void requestCode() {
		new Thread(new SendCodeTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply to the window.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_find_pwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// The extra key is spelled "phoneMumber"; the calling screen must use that exact key, or
		// phoneNumber is null.
		phoneNumber = getIntent().getStringExtra("phoneMumber");
		// 设置标题栏内容
		initTitleBar();
		// 初始化控件
		initViews();
	}
}
