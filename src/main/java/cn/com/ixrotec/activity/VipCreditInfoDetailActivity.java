/*
 * A read-only detail screen for one credit record. Every value comes from the intent extras and is
 * formatted once in onCreate, before the layout exists, and initViews then copies those strings
 * into the text views. The only interaction besides the title bar is the underlined agreement text
 * view. Its AgreementClickListener is handed this activity and can read argeementUrl, which is
 * left package-private.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipCreditInfoDetailActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private TextView loaneeNameTv;
	private TextView loanPurposeTv;
	private TextView matchAmountTv;
	private TextView approveAmtTv;
	private TextView loanPeriodTv;
	private TextView startRepayTimeTv;
	private TextView endRepayDateTv;
	private TextView argeementUrlTv;
	private String loaneeName;
	private String loanPurpose;
	private String matchAmount;
	private String approveAmt;
	private String loanPeriod;
	private String startRepayTime;
	private String endRepayDate;
	String argeementUrl;
	
	
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new VipCreditInfoDetailCloseListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new VipCreditInfoDetailCancelListener(this));
		titleMidText.setText("详情");
	}
	
	/**
	 * This must run after onCreate has filled the string fields and called setContentView.
	 * Otherwise the text views would be null or show null text.
	 */
	private void initViews() {
		loaneeNameTv = (TextView) findViewById(R.id.loanee_name_tv);
		loanPurposeTv = (TextView) findViewById(R.id.loan_purpose_tv);
		matchAmountTv = (TextView) findViewById(R.id.match_amount_tv);
		approveAmtTv = (TextView) findViewById(R.id.approve_amt_tv);
		loanPeriodTv = (TextView) findViewById(R.id.loan_period_tv);
		startRepayTimeTv = (TextView) findViewById(R.id.start_repay_time_tv);
		endRepayDateTv = (TextView) findViewById(R.id.end_repay_date_tv);
		argeementUrlTv = (TextView) findViewById(R.id.argeement_url_tv);
		//添加下划线
		argeementUrlTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );   
		
		loaneeNameTv.setText(loaneeName);
		loanPurposeTv.setText(loanPurpose);
		matchAmountTv.setText(matchAmount);
		approveAmtTv.setText(approveAmt);
		loanPeriodTv.setText(loanPeriod);
		startRepayTimeTv.setText(startRepayTime);
		endRepayDateTv.setText(endRepayDate);
		// The click listener is handed this activity, so it can reach the package-private
		// argeementUrl field.
		argeementUrlTv.setOnClickListener(new AgreementClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The extras are read before super.onCreate. If the intent has no extras, bundle is null
		// and the first getString throws.
		Bundle bundle = intent.getExtras();
		
		loaneeName = bundle.getString("loanee_name");
		loanPurpose = bundle.getString("loan_purpose");
		// String concatenation turns a missing value into text: "1000" becomes "1000￥", but null
		// becomes "null￥". The same happens with the loan_period suffix.
		matchAmount = bundle.getString("match_amount") + "￥";
		approveAmt = bundle.getString("approve_amt") + "￥";
		loanPeriod = bundle.getString("loan_period") + "个月";
		// This keeps the first ten characters. A value shorter than ten characters throws
		// StringIndexOutOfBoundsException, and a null value throws NullPointerException.
		startRepayTime = bundle.getString("start_repay_time").substring(0, 10);
		endRepayDate = bundle.getString("end_repay_date").substring(0, 10);
		argeementUrl = bundle.getString("argeement_url");
		System.out.println("借款用途----------"+loanPurpose);
		
		// The usual order applies: theme, super.onCreate, title feature request, content view,
		// title layout, and then the view setup that needs them.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_credit_info_detail);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vip_title_custom);
		initTitleBar();
		initViews();
		
	}
	
}
