/*
 * Payment-method screen for one product order. onCreate copies the order and product details from
 * the intent extras into fields and starts ProductInfoLoader on a background thread. It then
 * builds the custom title bar, fills the product summary and hands each tappable view to a
 * listener object that receives this activity. Payment itself runs on new threads through
 * BankCardPayTask or FuyouPayTask, and the package-visible fields hold the order, card and view
 * state shared with those helper classes. The fuyou account area switches between an add row
 * (showFuyouUserAdd) and an account row with balance (initFuyouUser).
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipSelectPayWay extends VipBaseActivity {
	JSONObject orderInfo;
	String pageTitle;
	TextView fuyouUserMoneyText;
	ImageView fygouTopImage;
	ImageView fygouBottomImage;
	ImageView fygou1Image;
	ImageView fygou2Image;
	JSONArray bankCardList;
	LinearLayout bankCardLayout;
	String token;
	String moneyOrder;
	String holdingPeriod;
	String isWeal;
	String tradeType;
	String payType;
	String bankName;
	String cardNo;
	String custName, cardId, bankCode, noAgree;
	TextView bankNameTv, bankCardTypeTv, cardNoSubTv;
	ImageView cardTickImage, cardUntickImage;
	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;
	private final int stepFour = 4;
	private final int stepFive = 5;
	Handler handler = new PayWayHandler(this);
	JSONObject fuyouInfo;
	TextView headerText;
	TextView footerText;
	TextView noteText;
	private LinearLayout fuyouUserLayout;
	private RelativeLayout fuyouUserRelative;
	private LinearLayout appendBankCardLayout;
	String typeValue;
	private TextView productNameText;
	private TextView stringMoneyText;
	private TextView mainYieldText;
	private TextView extraYieldText;
	private TextView totalProfitText;
	private TextView holdingPeriodText;
	private TextView profitTimeText;
	private TextView fengbiqiText;
	private TextView buyNextText;
	String productCode;
	String productName;
	String stringMoney;
	String mainYield;
	String extraYield;
	String totalProfit;
	String holdingPeriodDays;
	String profitTime;
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	
	/**
	 * Binds the product summary views and fills them from fields set in onCreate, so it must run
	 * after setContentView and after the extras are read. Units are appended by string
	 * concatenation, so mainYield "5.2" shows "5.2%" and extraYield "1" shows "+1%". A missing
	 * extra prints as "null", for example "nullå¤©" for the holding period.
	 */
	private void initProductList(){
		productNameText = (TextView) findViewById(R.id.product_name_tv);
		stringMoneyText = (TextView) findViewById(R.id.stringmoney_tv);
		mainYieldText = (TextView) findViewById(R.id.mainYield_tv);
		extraYieldText = (TextView) findViewById(R.id.extraYield_tv);
		totalProfitText = (TextView) findViewById(R.id.TotleProfit_tv);
		holdingPeriodText = (TextView) findViewById(R.id.Cacul_Holding_period_tv);
		profitTimeText = (TextView) findViewById(R.id.profitTime_tv);
		fengbiqiText = (TextView) findViewById(R.id.fengbiqi_tv);
		// Only typeValue "2" replaces the term label with the semi-closed-period text; any other
		// value, including null, keeps the layout's own text.
		if("2".equals(typeValue)){
			fengbiqiText.setText("项目期限：半封闭期"+" ");
		}
		
		 productNameText.setText(productName);
		 stringMoneyText.setText(stringMoney);
		 mainYieldText.setText(mainYield+"%");
		 extraYieldText.setText("+"+extraYield+"%");
		 totalProfitText.setText("￥"+totalProfit);
		 holdingPeriodText.setText(holdingPeriodDays+"天");
		 // Literal-first equals maps the code to a label: A01 withdraw at maturity, B01 reinvest
		 // principal, B02 reinvest principal and interest, C02 withdraw after one year. A null or
		 // unmatched code falls through every branch and leaves the view's layout text in place.
		 if("A01".equals(profitTime)){
			 profitTimeText.setText("到期提现");
		 }else if("B01".equals(profitTime)){
			 profitTimeText.setText("本金续投");
		 }else if("B02".equals(profitTime)){
			 profitTimeText.setText("本息续投");
		 }else if("C02".equals(profitTime)){
			 profitTimeText.setText("一年到期提现");
		 }
		
	}
	
	/**
	 * Hides the "add" row and shows the account row with its balance text. It looks the views up
	 * again, so it does not depend on showFuyouUserAdd having run.
	 */
	final void initFuyouUser() 
	{
		fuyouUserLayout = (LinearLayout) findViewById(R.id.add_fuyou_user_ll);
		fuyouUserRelative = (RelativeLayout) findViewById(R.id.fuyou_user_rl);
		fuyouUserMoneyText = (TextView) findViewById(R.id.fuyou_user_money_tv);
		fuyouUserLayout.setVisibility(View.GONE);
		fuyouUserRelative.setVisibility(View.VISIBLE);
		// The account row's click goes to ShowLoadingDialogListener, which is set again each time
		// this runs.
		fuyouUserRelative.setOnClickListener(new ShowLoadingDialogListener(this));
	
	}
	/**
	 * Inverse of initFuyouUser: the add row becomes visible, the account row is hidden, and only
	 * the add row gets a click listener (OpenFuyouUserListener).
	 */
	final void showFuyouUserAdd()
	{
		fuyouUserLayout = (LinearLayout) findViewById(R.id.add_fuyou_user_ll);
		fuyouUserRelative = (RelativeLayout) findViewById(R.id.fuyou_user_rl);
		fuyouUserLayout.setVisibility(View.VISIBLE);
		fuyouUserRelative.setVisibility(View.GONE);
		fuyouUserLayout.setOnClickListener(new OpenFuyouUserListener(this));
	}
	
	/**
	 * Each call starts a separate thread, so two calls run two independent BankCardPayTask
	 * instances against the same activity fields.
	 */
	final void startBankCardPayThread()
	{
		Thread t = new Thread(new BankCardPayTask(this));
		t.start();
	}
	
	final void startFuyouPayThread()
	{
		Thread t = new Thread(new FuyouPayTask(this));
		t.start();
	}
	
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImage.setOnClickListener(new CloseActivityListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new BackPressListener(this));
		titleMidText.setText("支付");
	}

	/**
	 * Runs ProductInfoLoader off the main thread.
	 */
	private void startLoadThread() {
		new Thread(new ProductInfoLoader(this)).start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// getExtras() is used without a null check, so the activity has to be started with an
		// extras bundle. Any key not present just leaves its field null.
		Bundle bundle = this.getIntent().getExtras();
		productCode = bundle.getString("productCode");
		productName = bundle.getString("product_name");
		stringMoney = bundle.getString("stringmoney");
		mainYield = bundle.getString("mainYield");
		extraYield = bundle.getString("extraYield");
		totalProfit = bundle.getString("TotleProfit");
		holdingPeriodDays = bundle.getString("Cacul_Holding_period");
		profitTime = bundle.getString("profitTime");
		typeValue = bundle.getString("type_value");
		 moneyOrder = bundle.getString("money_order");
		 holdingPeriod = bundle.getString("holding_period");
		 isWeal = bundle.getString("is_weal");
		// The loader thread is started before the theme, super.onCreate and setContentView below,
		// so it begins running while the views are still being created.
		startLoadThread();
		// The theme is set before super.onCreate so it applies to the window and the views that
		// setContentView creates.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// FEATURE_CUSTOM_TITLE has to be requested before setContentView, and setFeatureInt then
		// installs the title layout afterwards. initTitleBar relies on that title layout's views
		// existing.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_select_pay_way);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		initProductList();
		appendBankCardLayout = (LinearLayout) findViewById(R.id.append_bank_card_ll);
		appendBankCardLayout.setOnClickListener(new OpenAddBankCardListener(this));
		buyNextText = (TextView) findViewById(R.id.buyNext_tv);
		buyNextText.setOnClickListener(new PayConfirmListener(this));
		// The two fuyou images get opposite listeners: fygou1 takes FuyouUntickListener and fygou2
		// takes FuyouTickListener.
		fygou1Image = (ImageView) findViewById(R.id.fygou1_iv);
		fygou2Image = (ImageView) findViewById(R.id.fygou2_iv);
		fygou1Image.setOnClickListener(new FuyouUntickListener(this));
		fygou2Image.setOnClickListener(new FuyouTickListener(this));
	}
}
