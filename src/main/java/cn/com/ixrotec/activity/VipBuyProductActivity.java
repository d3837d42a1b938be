/*
 * A screen for investing in one product. onCreate takes the product code from the launching
 * intent, and on two coupon-select entry paths it also takes a rate. It then starts a background
 * product loader, inflates the layout with a custom title bar, starts a coupon fetch, and binds
 * the views and listeners. Network work runs on plain threads through task objects that are handed
 * this activity, and taps go to separate listener classes that also receive it. The
 * package-private fields and the handler are the state those classes can reach. The three show
 * methods pick one of three yield blocks (six-tier, three-tier or single-tier) and bind its text
 * views on demand, and the weal methods toggle the weal views of all three blocks together.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.ixrotec.R;

public class VipBuyProductActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	/**
	 * These JSON holders start as null and stay null until some code outside this class assigns
	 * them. They are package-private so that the same-package task and listener classes that get
	 * this activity can read and write them.
	 */
	JSONObject jsonData;
	JSONArray jsonList;
	JSONObject jsonDetail;
	JSONArray jsonRecords;
	TextView productNameTv;
	/**
	 * These are the month and yield views of the six-tier block. They stay null until
	 * showHuolibaoLayout binds them, so code that writes to them must run after that call.
	 */
	TextView  openMonthTv0;
	TextView  yieldTv0;
	TextView  openMonthTv1;
	TextView  yieldTv1;
	TextView  openMonthTv2;
	TextView  yieldTv2;
	TextView  openMonthTv3;
	TextView yieldTv3;
	TextView openMonthTv4;
	TextView yieldTv4;
	TextView openMonthTv5;
	TextView yieldTv5;
	/**
	 * These are the text and yield views of the three-tier block. They are null until
	 * showGeneralThreeLayout binds them.
	 */
	TextView generalText3Tv0;
	TextView generalYieldTv0;
	TextView generalText3Tv1;
	TextView generalYieldTv1;
	TextView generalText3Tv2;
	TextView generalYieldTv2;
	/**
	 * This view is null until showGeneralOneLayout runs, and so is its partner generalYield1Tv0
	 * declared further down.
	 */
	TextView generalText1Tv0;
	TextView holdingPeriodTv;
	TextView startLxWayTv;
	TextView tipTv;
	EditText inputMoneyEt;
	TextView calculateYieldTv;
	/**
	 * Unlike the tier views, the weal views of all three blocks are bound in initViews. That means
	 * hideHuolibaoWeals and showHuolibaoWeals can toggle them whichever block is visible.
	 */
	TextView huolibaoWealTv0;
	TextView huolibaoWealTv1;
	TextView huolibaoWealTv2;
	TextView huolibaoWealTv3;
	TextView huolibaoWealTv4;
	TextView huolibaoWealTv5;
	TextView generalWealTv0;
	TextView generalWealTv1;
	TextView generalWealTv2;
	TextView generalSingleWealTv0;
	protected int tierCount;
	String isWeal;
	ImageView joinVipImg;
	TextView joinVipTv;
	ImageView haveReadImg;
	ImageView notReadImg;
	LinearLayout ifHasJiaxiquanLl;
	TextView ifHasJiaxiquanTv;
	/**
	 * rateValue is set only when the screen is opened from one of the two coupon-select screens.
	 * On the plain entry path it stays null, so any reader must handle null.
	 */
	BigDecimal rateValue;
	LinearLayout useJiaxiquanLl;
	TextView useJiaxiquanTv;
	TextView cancleJiaxiquanTv;
	JSONObject luckDayInfo;
	String isLuckDay;
	BigDecimal luckDayRate;
	TextView generalYield1Tv0;
	RadioGroup continueStatusRg;
	private RadioButton continueStatusRb1;
	private RadioButton continueStatusRb2;
	private RadioButton continueStatusRb3;
	Button continueStatusBtn;
	TextView huolibaoTipTv;
	private Button buyDetailBtn;
	private ImageView baozhangImg;
	private TextView xiangguanXieyiTv;
	private TextView touziXieyiTv;
	private TextView jiekuanXieyiTv;
	private TextView fengxianTishiTv;
	private TextView xinyongGuanlifeiTv;
	private TextView buyNextTv;
	String productCode;
	String productName;
	String buyAmount;
	BigDecimal mainYield;
	BigDecimal extraYield;
	BigDecimal calcHoldingPeriod;
	private final int typeOneCode = 1;
	private final int typeTwoCode = 2;
	private final int typeThreeCode = 3;
	private final int typeFourCode = 4;
	private final int typeFiveCode = 5;
	private final int typeSixCode = 6;
	String continueStatus;
	String typeValue;
	String holdingPeriod;
	protected RelativeLayout item1Rl;
	protected LinearLayout item3Ll;
	protected LinearLayout item6Ll;
	
	
	/**
	 * This method needs setContentView and the custom title layout to be in place first. Otherwise
	 * findViewById returns null and the setOnClickListener calls throw. The back image and the
	 * left text get two different listeners.
	 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new VipBuyProductCloseListener(this));
		titleLeftText.setText("投资");
		titleLeftText.setOnClickListener(new VipBuyProductHomeListener(this));
		titleMidText.setText("投资");
	}
	
	/**
	 * This binds only the views that exist in the main layout whatever block is shown. The tier
	 * views are bound later by the show methods. It must run after setContentView.
	 */
	private void initViews() {
		joinVipImg = (ImageView) findViewById(R.id.join_vip_img);
		joinVipTv = (TextView) findViewById(R.id.join_vip_text);
		huolibaoTipTv = (TextView) findViewById(R.id.huolibao_tishi);
		productNameTv = (TextView) findViewById(R.id.product_name_tv);
		holdingPeriodTv = (TextView) findViewById(R.id.holding_period_tv);
		startLxWayTv = (TextView) findViewById(R.id.startLXWay_tv);
		tipTv = (TextView) findViewById(R.id.tip_tv);
		inputMoneyEt = (EditText) findViewById(R.id.input_money_et);
		calculateYieldTv = (TextView)findViewById(R.id.calculate_yield_tv);
		
		// The three block containers are bound here because every show method toggles all three.
		// Calling a show method before initViews would throw a NullPointerException.
		item6Ll = (LinearLayout) findViewById(R.id.item_6_ll);
		item3Ll = (LinearLayout) findViewById(R.id.item_3_ll);
		item1Rl = (RelativeLayout) findViewById(R.id.item_1_rl);
		
		huolibaoWealTv0 = (TextView) findViewById(R.id.huolibao_6weal_tv_0);
		huolibaoWealTv1 = (TextView) findViewById(R.id.huolibao_6weal_tv_1);
		huolibaoWealTv2 = (TextView) findViewById(R.id.huolibao_6weal_tv_2);
		huolibaoWealTv3 = (TextView) findViewById(R.id.huolibao_6weal_tv_3);
		huolibaoWealTv4 = (TextView) findViewById(R.id.huolibao_6weal_tv_4);
		huolibaoWealTv5 = (TextView) findViewById(R.id.huolibao_6weal_tv_5);
		generalWealTv0 = (TextView) findViewById(R.id.general_3weal_tv_0);
		generalWealTv1 = (TextView) findViewById(R.id.general_3weal_tv_1);
		generalWealTv2 = (TextView) findViewById(R.id.general_3weal_tv_2);
		generalSingleWealTv0 = (TextView) findViewById(R.id.general_1weal_tv_0);
		
		
		continueStatusRg = (RadioGroup) findViewById(R.id.continue_status_rg);
		continueStatusRb1 = (RadioButton) findViewById(R.id.continue_status_rb1);
		continueStatusRb2 = (RadioButton) findViewById(R.id.continue_status_rb2);
		continueStatusRb3 = (RadioButton) findViewById(R.id.continue_status_rb3);
		continueStatusBtn = (Button) findViewById(R.id.continue_status_btn);
		continueStatusRg.setOnCheckedChangeListener(new VipBuyProductCheckedListener(this));
		buyDetailBtn = (Button) findViewById(R.id.buy_detail_btn);
		buyDetailBtn.setOnClickListener(new VipBuyProductDetailListener(this));
		baozhangImg = (ImageView) findViewById(R.id.baozhang_img);
		baozhangImg.setOnClickListener(new VipBuyProductInsuranceListener(this));
		xiangguanXieyiTv = (TextView) findViewById(R.id.xiangguanxieyi_tv);
		xiangguanXieyiTv.setOnClickListener(new VipBuyProductRelatedAgreementListener(this));
		touziXieyiTv = (TextView) findViewById(R.id.touzixieyi_tv);
		touziXieyiTv.setOnClickListener(new VipBuyProductInvestAgreementListener(this));
		jiekuanXieyiTv = (TextView) findViewById(R.id.jiekuanxieyi_tv);
		jiekuanXieyiTv.setOnClickListener(new VipBuyProductLoanAgreementListener(this));
		fengxianTishiTv = (TextView) findViewById(R.id.fengxiantishi_tv);
		fengxianTishiTv.setOnClickListener(new RiskTipClickListener(this));
		xinyongGuanlifeiTv = (TextView) findViewById(R.id.xinyongguanlifei_tv);
		xinyongGuanlifeiTv.setOnClickListener(new CreditFeeClickListener(this));
		// The pairing is crossed: a tap on the read image goes to MarkUnreadClickListener, and a
		// tap on the not-read image goes to MarkReadClickListener.
		haveReadImg = (ImageView) findViewById(R.id.haveRead_img);
		notReadImg = (ImageView) findViewById(R.id.notRead_img);
		haveReadImg.setOnClickListener(new MarkUnreadClickListener(this));
		notReadImg.setOnClickListener(new MarkReadClickListener(this));
		buyNextTv = (TextView) findViewById(R.id.buyNext_tv);
		buyNextTv.setOnClickListener(new BuyProductClickListener(this));
		ifHasJiaxiquanLl = (LinearLayout) findViewById(R.id.ifhasjiaxiquan_ll);
		ifHasJiaxiquanTv = (TextView) findViewById(R.id.ifhasjiaxiquan_tv);
		useJiaxiquanLl = (LinearLayout) findViewById(R.id.useJiaxiquan_ll);
		useJiaxiquanTv = (TextView) findViewById(R.id.useJiaxiquan_tv);
		cancleJiaxiquanTv = (TextView) findViewById(R.id.cancleJiaxiquan_tv);
		
	}

	
	
	/**
	 * Each call starts a new thread and keeps no reference to it. The fetch can't be cancelled or
	 * joined, and two calls run two fetches at the same time.
	 */
	final void loadCouponData() {
		new Thread(new CouponFetchTask(this)).start();
	}

	/**
	 * This works like loadCouponData, with the same threading rules. onCreate does not call it.
	 */
	final void loadRateData() {
		new Thread(new DailyInterestFetchTask(this)).start();
	}
	
	/**
	 * This makes the six-tier block the only visible one and binds its twelve views, so
	 * openMonthTv0-5 and yieldTv0-5 are non-null afterwards. Calling it again just looks up the
	 * same views again.
	 */
	final void showHuolibaoLayout() {
		item6Ll.setVisibility(View.VISIBLE);
		item3Ll.setVisibility(View.GONE);
		item1Rl.setVisibility(View.GONE);
		openMonthTv0 = (TextView) findViewById(R.id.huolibao_open_month_tv_0);
		yieldTv0 = (TextView) findViewById(R.id.yield_tv_0);
		openMonthTv1 = (TextView) findViewById(R.id.huolibao_open_month_tv_1);
		yieldTv1 = (TextView) findViewById(R.id.yield_tv_1);
		openMonthTv2 = (TextView) findViewById(R.id.huolibao_open_month_tv_2);
		yieldTv2 = (TextView) findViewById(R.id.yield_tv_2);
		openMonthTv3 = (TextView) findViewById(R.id.huolibao_open_month_tv_3);
		yieldTv3 = (TextView) findViewById(R.id.yield_tv_3);
		openMonthTv4 = (TextView) findViewById(R.id.huolibao_open_month_tv_4);
		yieldTv4 = (TextView) findViewById(R.id.yield_tv_4);
		openMonthTv5 = (TextView) findViewById(R.id.huolibao_open_month_tv_5);
		yieldTv5 = (TextView) findViewById(R.id.yield_tv_5);
	}
	
	/**
	 * This shows only the three-tier block and binds its six views. The other blocks' tier fields
	 * keep whatever they held before.
	 */
	final void showGeneralThreeLayout() {
		item6Ll.setVisibility(View.GONE);
		item3Ll.setVisibility(View.VISIBLE);
		item1Rl.setVisibility(View.GONE);
		generalText3Tv0 = (TextView) findViewById(R.id.general_3text_tv_0);
		generalYieldTv0 = (TextView) findViewById(R.id.general_3yield_tv_0);
		generalText3Tv1 = (TextView) findViewById(R.id.general_3text_tv_1);
		generalYieldTv1 = (TextView) findViewById(R.id.general_3yield_tv_1);
		generalText3Tv2 = (TextView) findViewById(R.id.general_3text_tv_2);
		generalYieldTv2 = (TextView) findViewById(R.id.general_3yield_tv_2);
	}
	
	/**
	 * This shows only the single-tier block and binds its text and yield views.
	 */
	final void showGeneralOneLayout() {
		item6Ll.setVisibility(View.GONE);
		item3Ll.setVisibility(View.GONE);
		item1Rl.setVisibility(View.VISIBLE);
		generalText1Tv0 = (TextView) findViewById(R.id.general_1text_tv_0);
		generalYield1Tv0 = (TextView) findViewById(R.id.general_1yield_tv_0);
	}
	
	
	/**
	 * This hides all ten weal views in every block, not just the visible one. It leaves
	 * ifHasJiaxiquanLl as it is.
	 */
	final void hideHuolibaoWeals() {
		huolibaoWealTv0.setVisibility(View.GONE);
		huolibaoWealTv1.setVisibility(View.GONE);
		huolibaoWealTv2.setVisibility(View.GONE);
		huolibaoWealTv3.setVisibility(View.GONE);
		huolibaoWealTv4.setVisibility(View.GONE);
		huolibaoWealTv5.setVisibility(View.GONE);
		
		generalWealTv0.setVisibility(View.GONE);
		generalWealTv1.setVisibility(View.GONE);
		generalWealTv2.setVisibility(View.GONE);
		
		generalSingleWealTv0.setVisibility(View.GONE);
	}
	
	/**
	 * This shows all ten weal views and also hides ifHasJiaxiquanLl. Because hideHuolibaoWeals
	 * never restores that row, it stays hidden until other code shows it again.
	 */
	final void showHuolibaoWeals() {
		huolibaoWealTv0.setVisibility(View.VISIBLE);
		huolibaoWealTv1.setVisibility(View.VISIBLE);
		huolibaoWealTv2.setVisibility(View.VISIBLE);
		huolibaoWealTv3.setVisibility(View.VISIBLE);
		huolibaoWealTv4.setVisibility(View.VISIBLE);
		huolibaoWealTv5.setVisibility(View.VISIBLE);
		
		generalWealTv0.setVisibility(View.VISIBLE);
		generalWealTv1.setVisibility(View.VISIBLE);
		generalWealTv2.setVisibility(View.VISIBLE);
		
		generalSingleWealTv0.setVisibility(View.VISIBLE);
		ifHasJiaxiquanLl.setVisibility(View.GONE);
	}
	
	/**
	 * The product load runs on its own unreferenced thread, just like the coupon and rate fetches.
	 */
	private void loadProductInfo() {
		new Thread(new VipBuyProductLoader(this)).start();
	}
	
	/**
	 * This field initializer runs when the activity object is constructed, before onCreate. So
	 * handler is already non-null when onCreate starts the loader thread.
	 */
	Handler handler = new VipBuyProductHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The value of from picks which extras to read. For example, from equal to
		// "VipJiaxiquanSelectActivity" reads product_code and rate, while a missing or unknown
		// from reads code instead.
		Intent intent = getIntent();
		final String from = intent.getStringExtra("from");
		if(from != null && "VipJiaxiquanSelectActivity".equals(from)) {
			productCode = intent.getStringExtra("product_code");
			String rate = intent.getStringExtra("rate");
			// The rate extra must be a decimal string. For example, "0.5" becomes BigDecimal 0.5
			// with scale 1, but null throws NullPointerException and "abc" throws
			// NumberFormatException, both before super.onCreate.
			rateValue = new BigDecimal(rate);
			loadProductInfo();
		}else if(from != null && "VipJiaxiquanKeshiyongActivity".equals(from)){
			productCode = intent.getStringExtra("product_code");
			String rate = intent.getStringExtra("rate");
			rateValue = new BigDecimal(rate);
			loadProductInfo();
		}else{
			// On the plain entry path the code comes from the "code" key rather than
			// "product_code", and rateValue is left null.
			productCode = intent.getStringExtra("code");
			loadProductInfo();
		}
		// setTheme has to come before super.onCreate so that the theme is in place when the window
		// is set up.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView and throws if
		// it comes after.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_buy_product);
		// Installing vip_title_custom after setContentView is what puts the title views there for
		// initTitleBar to find.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		// The coupon fetch starts before initTitleBar and initViews bind any views.
		loadCouponData();
		initTitleBar();
		initViews();
	}

	private final String baseUrl = "http://203.0.113.10/ixrotec/";
	/**
	 * The running total starts at zero, with scale 0.
	 */
	BigDecimal totalProfit = new BigDecimal(0);
	
}
