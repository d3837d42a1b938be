/*
 * Card-number entry screen for adding a withdrawal card. onCreate reads the user id, builds the
 * custom title, attaches a CardNumberTextWatcher to the number field and wires the confirm text to
 * AppendBankCardSubmitListener. startLoadThread runs AddBankCardRunnable on a new background
 * thread. onCreate does not start it, so it runs only when other code calls it. cardNo and userId
 * are package-visible for those helper classes.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipTixianAppendBankCardActivity extends VipBaseActivity {

	Handler handler = new TixianAppendBankCardHandler(this);
	EditText cardNumberEdit;
	String cardNo;
	String userId;
	
	/**
	 * Each call starts a separate thread, so repeated calls run concurrent AddBankCardRunnable
	 * instances.
	 */
	final void startLoadThread(){
		Thread loadThread = new Thread(new AddBankCardRunnable(this));
		loadThread.start();
	}
	
	/**
	 * The watcher is built with this activity as well as the field it watches, so both are passed
	 * in before it is attached.
	 */
	private void watchCardNumber(EditText editText){
		CardNumberTextWatcher cardNumberTextWatcher = new CardNumberTextWatcher(this, editText);
		editText.addTextChangedListener(cardNumberTextWatcher);
	}
	
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImage.setOnClickListener(new AppendBankCardBackListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new AppendBankCardCancelListener(this));
		titleMidText.setText("添加银行卡");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		userId = intent.getStringExtra("id");
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_tixian_append_bankcard);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		cardNumberEdit = (EditText) findViewById(R.id.bank_card_number_et);
		// The watcher is attached once, right after lookup, so every edit from the first keystroke
		// passes through it.
		watchCardNumber(cardNumberEdit);
		confirmText = (TextView) findViewById(R.id.confirmation_bank_card_tv);
		confirmText.setOnClickListener(new AppendBankCardSubmitListener(this));
	}
	
	private TextView confirmText;
}
