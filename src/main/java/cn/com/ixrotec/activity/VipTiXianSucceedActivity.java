/*
 * Confirmation screen after a withdrawal. It reads the bank name, the card description and the
 * amount from the intent and shows them under a custom title with an empty middle text. The back
 * image goes to SucceedFinishListener and the back text goes to SucceedOpenEarningsListener.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipTiXianSucceedActivity extends VipBaseActivity {
	
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImage.setOnClickListener(new SucceedFinishListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new SucceedOpenEarningsListener(this));
		// The middle title is cleared to an empty string, overriding whatever the title layout
		// holds.
		titleMidText.setText("");
	}
	
	private TextView bankNameText;
	private TextView cardNoText;
	private TextView amountText;
	private String bankName;
	private String cardNoDes;
	private String withdrawAmount;
	
	private void initViews(){
		bankNameText = (TextView) findViewById(R.id.bankName_tv);
		cardNoText = (TextView) findViewById(R.id.card_no_des_tv);
		amountText = (TextView) findViewById(R.id.tiXianJinE_tv);
		// The view lookups depend on the layout set in onCreate, so initViews has to run after
		// setContentView.
		bankNameText.setText(bankName);
		cardNoText.setText(cardNoDes);
		// The yuan sign is appended, so "200" shows as "200元" and a missing extra shows as
		// "null元".
		amountText.setText(withdrawAmount+"元");
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The extras are read before super.onCreate; the keys must match the sender's exactly,
		// including the mixed-case "tiXianJinE".
		bankName = intent.getStringExtra("bankName");
		cardNoDes = intent.getStringExtra("card_no_des");
		withdrawAmount = intent.getStringExtra("tiXianJinE");
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_tixian_succeed);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		initViews();
	}

}
