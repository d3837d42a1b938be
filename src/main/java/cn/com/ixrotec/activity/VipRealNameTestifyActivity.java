/*
 * Real-name verification step of registration. onCreate sets up the window with the vip_title_part
 * title layout, reads the phone number passed as "phoneMumber" and binds the name and ID fields.
 * These fields are package-private so that same-package classes such as RealNameVerifyTask can
 * reach them, and results come back through testifyHandler.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

/**
 * 真实姓名认证页面
 */
public class VipRealNameTestifyActivity extends VipBaseActivity {
	private final int requestCode = 100;
	private LinearLayout titleLeftLayout;// 返回按钮
	private TextView titleLeftText;// 返回文字

	EditText realNameEt;// 真实姓名
	EditText idNumberEt;// 身份证
	private TextView testifyTv;// 认证按钮

	String realName;// 真实姓名
	cn.com.ixrotec.bean.VerifyCodeResult verifyResult;
	String phoneNumber;// 手机号
	String idNumber;// 身份证

	/**
	 * Created at construction, before onCreate, so it exists whenever submitTestify starts its
	 * thread.
	 */
	Handler testifyHandler = new RealNameHandler(this);

	// 初始化控件
	private void initViews() {
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_ll);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleLeftText.setText("注册");
		titleLeftLayout
				.setOnClickListener(new RealNameCloseListener(this));
		realNameEt = (EditText) findViewById(R.id.real_name_et);
		idNumberEt = (EditText) findViewById(R.id.ID_number_et);
		testifyTv = (TextView) findViewById(R.id.testify_tv);
		testifyTv.setOnClickListener(new RealNameSubmitListener(this));

	}

	// 调用接口、认证
	protected void submitTestify() {
		// Each call starts a new thread, with no guard against repeated taps.
		new Thread(new RealNameVerifyTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_real_name_testify);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_part);
		// 获取手机号码
		phoneNumber = this.getIntent().getStringExtra("phoneMumber");

		// 初始化界面
		initViews();

	}
}
