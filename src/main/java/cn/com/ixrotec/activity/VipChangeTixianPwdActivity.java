/*
 * A screen for changing the tixian password, built the same way as the login-password screen but
 * with its own layout, IDs and listener classes. It has three EditTexts for the old, new and
 * repeated password, and a tap on the next text view goes to VipChangeTixianPwdSubmitListener.
 * loadData runs VipChangeTixianPwdRequest on a new thread and is not called from onCreate. The
 * EditTexts and the handler are left package-private for the same-package classes that are handed
 * this activity.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipChangeTixianPwdActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	EditText tixianOldPwdEt;
	EditText tixianNewPwdEt;
	EditText tixianEchoPwdEt;
	private TextView changePwdNextTv;
	private final int flagOne = 1;

	
	
	/**
	 * These lookups use IDs from vip_activity_changetixianpwd, so this must run after
	 * setContentView.
	 */
	private void initPwdViews() {
		tixianOldPwdEt = (EditText) findViewById(R.id.tixianOldPwd);
		tixianNewPwdEt = (EditText) findViewById(R.id.tixianNewPwd);
		tixianEchoPwdEt = (EditText) findViewById(R.id.tixianechoPwd);
		changePwdNextTv = (TextView) findViewById(R.id.change_pwd_next_tv);
		changePwdNextTv.setOnClickListener(new VipChangeTixianPwdSubmitListener(this));
	}
	
	
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new VipChangeTixianPwdCloseListener(this));
		titleLeftText.setText("安全中心");
		titleLeftText.setOnClickListener(new VipChangeTixianPwdCancelListener(this));
		titleMidText.setText("修改提现密码");
	}

	/**
	 * Every call starts a new thread that nothing cancels or joins.
	 */
	protected void loadData() {
		new Thread(new VipChangeTixianPwdRequest(this)).start();
	}
	/**
	 * This is created when the activity object is constructed, ahead of onCreate.
	 */
	Handler handler = new VipChangeTixianPwdHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView and set after it, and then
		// initTitleBar runs against that title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_changetixianpwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vip_title_custom);
		initTitleBar();
		initPwdViews();
	}
	
}
