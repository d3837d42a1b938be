/*
 * Second step of adding a withdrawal card. The intent supplies the card number, token and bank
 * name. TijiaoProvinceListRunnable starts on a background thread, and the form reuses the plain
 * withdrawal bank-select layout under the title "添加银行卡" (add bank card). startSubmitThread runs
 * WithdrawRequestRunnable on a new thread. The province and city fields, the spinners, the form
 * inputs and WithdrawSubmitHandler are shared with those helper classes.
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

/**
 * Bank-details form for a newly added card. It also carries id and isInBankWhiteList from the
 * intent and submits through TijiaoSubmitClickListener.
 */
public class VipTixianAppendBankCardTijiaoActivity extends VipBaseActivity {

	Handler handler = new WithdrawSubmitHandler(this);

	JSONArray provinces;
	Spinner provinceSpinner;
	Spinner citySpinner;
	String cityCode;
	String provinceCode;
	String cardNo;
	String token;
	private String bankName;
	String id;
	String isInBankWhiteList;
	private TextView bankNameText;
	private TextView cardNoText;
	private TextView confirmText;
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	EditText branchNameEdit;
	EditText withdrawPwdEdit;
	/**
	 * The ids here come from vip_activity_tixian_bank_select, the same layout the plain withdrawal
	 * form uses. Because of that, setContentView has to load it before this runs.
	 */
	private void initViews(){
		bankNameText = (TextView) findViewById(R.id.bank_name_tv);
		cardNoText = (TextView) findViewById(R.id.card_no_sub_tv);
		confirmText = (TextView) findViewById(R.id.queren_tv);
		branchNameEdit = (EditText) findViewById(R.id.bank_kaihu_name_et);
		withdrawPwdEdit = (EditText) findViewById(R.id.quxian_Pwd_et);
		// Null extras reach setText as null and show as empty text.
		bankNameText.setText(bankName);
		cardNoText.setText(cardNo);
		confirmText.setOnClickListener(new TijiaoSubmitClickListener(this));
	}
	
	private void startLoadThread(){
		Thread loadThread = new Thread(new TijiaoProvinceListRunnable(this));
		loadThread.start();
	}
	
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImage.setOnClickListener(new WithdrawBackListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new WithdrawCancelListener(this));
		titleMidText.setText("添加银行卡");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		cardNo = intent.getStringExtra("card_no");
		isInBankWhiteList = intent.getStringExtra("isInBankWhiteList");
		token = intent.getStringExtra("token");
		bankName = intent.getStringExtra("bank_name");
		// The province loader is started before setContentView, so it runs while the form views
		// are still being created.
		startLoadThread();
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Reuses the withdrawal bank-select layout; only the title text and the listeners differ
		// from that screen.
		setContentView(R.layout.vip_activity_tixian_bank_select);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		initViews();
	}

	/**
	 * Each call starts a new thread running WithdrawRequestRunnable against the current form
	 * fields.
	 */
	protected void startSubmitThread(){
		Thread loadThread = new Thread(new WithdrawRequestRunnable(this));
		loadThread.start();
	}
}
