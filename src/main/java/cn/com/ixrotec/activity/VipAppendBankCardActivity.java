/*
 * Runs the add-bank-card step of a product purchase: it shows the order summary passed in the
 * launching intent and collects a card number. onCreate copies the extras into fields first, then
 * sets the theme, custom title and layout, fills the summary, and attaches a watcher to the card
 * field plus listeners to the confirm and bank-limit labels. requestBindCard and requestCardPay
 * each start a fresh thread running a task built with this activity. Fields without private access
 * are package-visible, so those helper classes can read or set values such as token, bankCode or
 * bankCardNo.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

/**
 * 添加银行卡
 */
public class VipAppendBankCardActivity extends VipBaseActivity {
	EditText bankCardNumberEt;
	String bankCardNo;
	private TextView confirmTv;
	private TextView bankLimitTv;

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	String productCode;
	private String productName;
	private String stringMoney;
	private String mainYield;
	private String extraYield;
	private String totalProfit;
	private String calcHoldingDays;
	private String profitTime;
	String token;
	String typeValue;
	String moneyOrder;
	String continueStatus;
	String bankCode;
	String noAgree;
	String holdingPeriod;
	String isWeal;
	private TextView mainYieldTv;
	private TextView extraYieldTv;
	private TextView productNameTv;
	private TextView moneyTv;
	private TextView totalProfitTv;
	private TextView calcHoldingTv;
	private TextView profitTimeTv;

	private final int codeOne = 1;
	private final int codeTwo = 2;

	/**
	 * Created during instance construction, before onCreate, on the thread that builds the
	 * activity; the tasks started below run on other threads.
	 */
	Handler handler = new AppendBankCardHandler(this);

	/**
	 * 填充产品信息
	 */
	private void initProductInfo() {
		productNameTv = (TextView) findViewById(R.id.product_name_tv);
		moneyTv = (TextView) findViewById(R.id.stringmoney_tv);
		mainYieldTv = (TextView) findViewById(R.id.mainYield_tv);
		extraYieldTv = (TextView) findViewById(R.id.extraYield_tv);
		totalProfitTv = (TextView) findViewById(R.id.TotleProfit_tv);
		calcHoldingTv = (TextView) findViewById(R.id.Cacul_Holding_period_tv);
		profitTimeTv = (TextView) findViewById(R.id.profitTime_tv);
		productNameTv.setText(productName);
		moneyTv.setText(stringMoney);

		// getString returns null for a missing extra, and concatenation then shows text such as
		// "null%"; for mainYield "6.5" the label reads "6.5%".
		mainYieldTv.setText(mainYield + "%");
		extraYieldTv.setText("+" + extraYield + "%");
		totalProfitTv.setText("￥" + totalProfit);
		calcHoldingTv.setText(calcHoldingDays + "天");
		// 收益方式

		if ("A01".equals(profitTime)) {
			profitTimeTv.setText("到期提现");
		} else if ("B01".equals(profitTime)) {
			profitTimeTv.setText("本金续投");
		} else if ("B02".equals(profitTime)) {
			profitTimeTv.setText("本息续投");
		} else if ("C02".equals(profitTime)) {
			profitTimeTv.setText("一年到期提现");
		}

	}

	/**
	 * 给银行卡号输入框添加text监听器
	 * 
	 * @param etCardNo 银行卡号输入框
	 * 
	 */
	private void addCardNumberWatcher(EditText etCardNo) {
		// The watcher gets both this activity and the field, so it can react on the activity as
		// the card number changes.
		TextWatcher watcher = new BankCardNumberWatcher(this, etCardNo);
		etCardNo.addTextChangedListener(watcher);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		this.titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		this.titleLeftText = (TextView) findViewById(R.id.title_left_text);
		this.titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new AppendBankCardCloseListener(this));
		titleLeftText.setText("支付");
		titleLeftText.setOnClickListener(new AppendCardBackListener(this));
		titleMidText.setText("添加银行卡");
	}

	/**
	 * Each call starts a new thread and keeps no reference to it, so two quick calls run two bind
	 * tasks at once and neither can be stopped from here.
	 */
	final void requestBindCard() {
		Runnable task = new AddBankCardTask(this);
		Thread thread = new Thread(task);
		thread.start();
	}

	/**
	 * Same pattern as requestBindCard, with the payment task instead.
	 */
	final void requestCardPay() {
		Runnable task = new BankCardPayRunnable(this);
		Thread thread = new Thread(task);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, which getIntent already allows; getExtras returns
		// null when the intent has no extras, so launching this screen without them throws here.
		Bundle bundle = getIntent().getExtras();
		productCode = bundle.getString("productCode");
		productName = bundle.getString("product_name");
		stringMoney = bundle.getString("stringmoney");
		mainYield = bundle.getString("mainYield");
		extraYield = bundle.getString("extraYield");
		totalProfit = bundle.getString("TotleProfit");
		calcHoldingDays = bundle.getString("Cacul_Holding_period");
		profitTime = bundle.getString("profitTime");
		token = bundle.getString("token");
		typeValue = bundle.getString("type_value");
		moneyOrder = bundle.getString("money_order");
		continueStatus = bundle.getString("continue_status");
		holdingPeriod = bundle.getString("holding_period");
		isWeal = bundle.getString("is_weal");
		// Theme must be set before super.onCreate so the window is built with it.
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 自定义标题
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_append_bank_card);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);

		initTitleBar();
		initProductInfo();
		// Looked up only after the layout is set, since the field exists once
		// vip_activity_append_bank_card is inflated.
		bankCardNumberEt = (EditText) findViewById(R.id.bank_card_number_et);
		addCardNumberWatcher(bankCardNumberEt);

		confirmTv = (TextView) findViewById(R.id.confirmation_bank_card_tv);
		confirmTv.setOnClickListener(new AppendCardClickListener(this));

		bankLimitTv = (TextView) findViewById(R.id.bank_xiane_tv);
		bankLimitTv.setOnClickListener(new BankCardNextListener(this));

	}

}
