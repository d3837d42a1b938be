/*
 * A screen for changing the login password. Three EditTexts hold the old password, the new one and
 * the repeated one, and a tap on the next text view goes to VipChangeLoginPwdSubmitListener.
 * loadData runs VipChangeLoginPwdRequest on a new thread, but onCreate doesn't call it, so a
 * request starts only when some other code does. The EditTexts and the handler are package-private
 * so the same-package listener, request and handler classes that get this activity can reach them.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipChangeLoginPwdActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	EditText loginOldPwdEt;
	EditText loginNewPwdEt;
	EditText loginEchoPwdEt;
	private TextView changePwdNextTv;
	private final int flagOne = 1;

	
	
	/**
	 * This must run after setContentView, because the EditTexts are looked up in that layout.
	 */
	private void initPwdViews() {
		loginOldPwdEt = (EditText) findViewById(R.id.loginOldPwd);
		loginNewPwdEt = (EditText) findViewById(R.id.loginNewPwd);
		loginEchoPwdEt = (EditText) findViewById(R.id.loginechoPwd);
		changePwdNextTv = (TextView) findViewById(R.id.change_pwd_next_tv);
		changePwdNextTv.setOnClickListener(new VipChangeLoginPwdSubmitListener(this));
	}
	
	
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new VipChangeLoginPwdCloseListener(this));
		titleLeftText.setText("安全中心");
		titleLeftText.setOnClickListener(new VipChangeLoginPwdCancelListener(this));
		titleMidText.setText("修改登录密码");
	}

	/**
	 * Each call starts its own unreferenced thread, so repeated calls send overlapping requests.
	 */
	protected void loadData() {
		new Thread(new VipChangeLoginPwdRequest(this)).start();
	}
	/**
	 * This is created during construction, so it exists before any request thread can start.
	 */
	Handler handler = new VipChangeLoginPwdHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView and filled in after it,
		// and only then can initTitleBar find its views.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_changeloginpwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vip_title_custom);
		initTitleBar();
		initPwdViews();
	}
	
}
