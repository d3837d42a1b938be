/*
 * Withdrawal-method screen. onCreate reads the user id and the withdrawal amount from the intent,
 * shows the amount in yuan under a custom title, and starts BankListRunnable on a background
 * thread. The add-card row is handed to AddBankCardClickListener. The package-visible fields
 * bankListLayout, the card text views, checkImage1/2, cardNo and token are left for the handler
 * and helper classes to fill.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipTiXianBankListActivity extends VipBaseActivity {
	
	String userId;
	Handler handler = new BankListHandler(this);
	
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	private String inviteMoney;
	
	private void startLoadBanksThread(){
		Thread loadThread = new Thread(new BankListRunnable(this));
		loadThread.start();
	}
	
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImage.setOnClickListener(new BankListBackListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new BankListCloseListener(this));
		titleMidText.setText("选择提现方式");
	}
	
	private TextView withdrawAmountText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		userId = intent.getStringExtra("id");
		// Both extras may be absent; a null amount is shown later as "null元".
		inviteMoney = intent.getStringExtra("invite_money");
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_tixian_banklist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		withdrawAmountText = (TextView) findViewById(R.id.tixianjine_tv);
		// Shows the amount with the yuan sign appended, so invite_money "100.00" appears as
		// "100.00元".
		withdrawAmountText.setText(inviteMoney+"元");
		// The bank list load starts after the amount is shown but before the add-card row gets its
		// listener.
		startLoadBanksThread();
		appendBankCardLayout = (LinearLayout) findViewById(R.id.tixian_append_bank_card_ll);
		appendBankCardLayout.setOnClickListener(new AddBankCardClickListener(this));
	}
	
	
	LinearLayout bankListLayout;
	private LinearLayout appendBankCardLayout; 
	TextView bankNameText;
	TextView cardTypeText;
	TextView cardNoSubText;
	ImageView checkImage2;
	ImageView checkImage1;
	String cardNo;
	String token;
}
