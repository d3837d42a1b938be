/*
 * Screen for resetting the withdrawal password for the phone number passed in the Intent. It
 * follows the same pattern as the login-password reset screen. The code button starts
 * TixianSendCodeTask on a new thread and the submit text starts TixianPwdResetTask, each given
 * this activity so it can use its fields and the handler. Both title-bar controls share one cancel
 * listener.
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

public class VipFindTixianPwdActivity extends VipBaseActivity {
	// 标题控件
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	Button getCodeButton;// 获取验证码按钮
	TixianCodeCountDownTimer countDownTimer;// 计时器
	public VerifyCodeResult verifyCodeResult;
	EditText idNumberEdit;
	EditText pwdOneEdit;
	EditText pwdTwoEdit;
	EditText codeEdit;
	private TextView nextText;// 提交
	String phoneNumber;
	String pwdOne;// 密码
	String pwdTwo;// 重复密码
	/**
	 * Starts empty rather than null, so it can be read before any code is typed.
	 */
	protected String checkCode = "";
	public VerifyCodeResult resetResult;
	protected final int firstRequestCode = 100;
	protected final int secondRequestCode = 200;

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// The image and the text each get a CancelClickListener, so tapping either one does the
		// same thing.
		titleLeftImg.setOnClickListener(new CancelClickListener(this));
		titleLeftText.setText("安全中心");
		titleLeftText.setOnClickListener(new CancelClickListener(this));
		titleMidText.setText("找回取现密码");
	}

	/** 初始化控件 */
	private void initViews() {
		getCodeButton = (Button) findViewById(R.id.gain_yanzhengma_btn);
		getCodeButton.setOnClickListener(new GetCodeClickListener(this));
		idNumberEdit = (EditText) findViewById(R.id.ID_number_et);
		pwdOneEdit = (EditText) findViewById(R.id.set_pwd_one_et);
		pwdTwoEdit = (EditText) findViewById(R.id.set_pwd_two_et);
		nextText = (TextView) findViewById(R.id.set_pwd_next_tv);
		nextText.setOnClickListener(new SubmitClickListener(this));
	}

	// 消息
	Handler handler = new TixianPwdResultHandler(this);

	/**
	 * Each call starts a fresh thread, so double taps send two reset requests.
	 */
	protected void resetPwd() {
		new Thread(new TixianPwdResetTask(this)).start();
	}

	/**
	 * Code requests also get their own thread per call, so nothing limits how often they are sent.
	 */
	protected void sendCode() {
		new Thread(new TixianSendCodeTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply to the window.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_find_tixian_pwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// The extra key is spelled "phoneMumber" and must match the sender's key exactly, or
		// phoneNumber is null.
		phoneNumber = getIntent().getStringExtra("phoneMumber");
		// 设置标题栏内容
		initTitleBar();
		// 初始化控件
		initViews();
	}
}
