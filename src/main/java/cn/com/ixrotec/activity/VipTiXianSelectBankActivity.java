/*
 * Withdrawal bank-details form. onCreate reads card number, token, bank name and user id from the
 * intent, starts ProvinceListRunnable, then builds the title and a form showing the bank name and
 * card number, with fields for branch name and withdrawal password. The confirm text goes to
 * BankSelectSubmitClickListener. startSelectThread runs WithdrawSubmitRunnable on a new thread.
 * provinces, both spinners and the province and city codes are fields for the handler and tasks to
 * fill.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;

public class VipTiXianSelectBankActivity extends VipBaseActivity {
	
	
	Handler handler = new BankSelectHandler(this);

	JSONArray provinces;
	Spinner provinceSpinner;
	Spinner citySpinner;
	String cityCode;
	String provinceCode;
	String cardNo;
	String token;
	private String bankName;
	String userId;
	private TextView bankNameText;
	private TextView cardNoText;
	private TextView confirmText;
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	EditText branchNameEdit;
	EditText withdrawPwdEdit;
	/**
	 * Must run after setContentView and after the extras are read. A null bankName or cardNo is
	 * passed to setText, which shows an empty text.
	 */
	private void initViews(){
		bankNameText = (TextView) findViewById(R.id.bank_name_tv);
		cardNoText = (TextView) findViewById(R.id.card_no_sub_tv);
		confirmText = (TextView) findViewById(R.id.queren_tv);
		branchNameEdit = (EditText) findViewById(R.id.bank_kaihu_name_et);
		withdrawPwdEdit = (EditText) findViewById(R.id.quxian_Pwd_et);
		bankNameText.setText(bankName);
		cardNoText.setText(cardNo);
		confirmText.setOnClickListener(new BankSelectSubmitClickListener(this));
	}
	
	private void startLoadThread(){
		Thread loadThread = new Thread(new ProvinceListRunnable(this));
		loadThread.start();
	}
	
	
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImage.setOnClickListener(new BankSelectBackListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new SelectBankFinishListener(this));
		titleMidText.setText("选择银行卡");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		cardNo = intent.getStringExtra("card_no");
		token = intent.getStringExtra("token");
		bankName = intent.getStringExtra("bank_name");
		userId = intent.getStringExtra("id");
		// The province loader starts before the theme and layout are set, so it runs while the
		// views below are still being created.
		startLoadThread();
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// The custom title feature is requested before setContentView, as the window requires, and
		// its layout is attached after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_tixian_bank_select);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		initViews();
		
	}
	
	/**
	 * Each call starts its own thread running WithdrawSubmitRunnable against this activity's form
	 * fields.
	 */
	protected void startSelectThread(){
		Thread loadThread = new Thread(new WithdrawSubmitRunnable(this));
		loadThread.start();
	}
}
