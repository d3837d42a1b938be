/*
 * Shows the form for registering a Fuyou payment account under a custom title bar. onCreate starts
 * three background threads, for the account precheck, bank list and province list, before calling
 * super.onCreate or setting the layout, so those loads run alongside the view setup. JSON holders,
 * spinners and codes are package-visible, so the task, handler and listener classes given this
 * activity can reach them.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipAppendFuyouUserActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	JSONObject userInfoJson;
	JSONArray bankArray;
	JSONArray provinceArray;
	TextView phoneTv;
	TextView userNameTv;
	TextView idCardTv;
	Spinner bankSpinner;
	Spinner provinceSpinner;
	Spinner citySpinner;
	String cityCode;
	String bankCode;
	EditText bankKaihuNameEt;
	EditText bankCardNumberEt;
	JSONObject registerJson;
	private TextView appendFuyouTv;

	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;

	/**
	 * Built during construction, before onCreate and so before any of the three loads is started.
	 */
	Handler handler = new FuyouUserHandler(this);

	/**
	 * 初始化文本框
	 * 
	 */
	private void initFields() {
		appendFuyouTv = (TextView) findViewById(R.id.append_fuyou_tv);
		bankKaihuNameEt = (EditText) findViewById(R.id.bank_kaihu_name_et);
		bankCardNumberEt = (EditText) findViewById(R.id.bank_card_number_et);
		appendFuyouTv.setOnClickListener(new FuyouUserSubmitListener(this));

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		this.titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		this.titleLeftText = (TextView) findViewById(R.id.title_left_text);
		this.titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new FuyouFinishClickListener(this));
		titleLeftText.setText("支付");
		titleLeftText.setOnClickListener(new FuyouBackClickListener(this));
		titleMidText.setText("注册富有账户");
	}

	/**
	 * Each loader starts a separate thread and keeps no handle to it, so the three requests can
	 * finish in any order.
	 */
	private void loadUserInfo() {
		Runnable task = new FuyouAccountPrecheckTask(this);
		Thread thread = new Thread(task);
		thread.start();
	}

	private void loadBanks() {
		Runnable task = new FuyouBankListTask(this);
		Thread thread = new Thread(task);
		thread.start();
	}

	private void loadProvinces() {
		Runnable task = new FuyouProvinceListTask(this);
		Thread thread = new Thread(task);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Loads begin before super.onCreate and setContentView, so a task that touches views
		// cannot assume the layout exists yet.
		loadUserInfo();
		loadBanks();
		loadProvinces();
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 自定义标题
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_append_fuyou_user);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);

		initTitleBar();
		initFields();

	}

}
