/*
 * Shows one VIP wallet order and lets the user change its continuation status. onCreate applies
 * the theme, installs the custom title bar, reads the order number from the launching intent,
 * binds every view and then starts a background load of the order; results come back through
 * detailHandler. There are two separate change panels, each with its own radio group and confirm
 * button. The general wallet's panel has three choices and the v wallet's panel has two. Clicks
 * and checks go to helper listener classes that are handed this activity, and the three change
 * actions each run a runnable on a new thread.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.ixrotec.R;

/**
 * 订单详情页面
 */
public class VipOrderDetailsActivity extends VipBaseActivity {

	/**
	 * The general group gets ContinueStatusCheckListener and vContinueStatusGroup gets
	 * ContinueStatusListener, so the two panels react through different classes.
	 */
	private RadioGroup generalContinueStatusGroup;// 接续状态 ， “非business组”标题部分
	private RadioGroup vContinueStatusGroup;// 接续状态 ， “business组”标题部分
	RadioButton generalContinueStatusRb1;
	RadioButton generalContinueStatusRb2;
	RadioButton generalContinueStatusRb3;
	RadioButton vContinueStatusRb1;
	RadioButton vContinueStatusRb2;

	private ImageView titleLeftImg;// 返回箭头
	private TextView titleLeftText;// 返回按钮
	private TextView titleMidText;// 标题

	TextView productNameTv;// 产品名称
	TextView buyAmountDesTv;// 购买金额描述
	TextView yieldDesTv;// （预期）收益描述
	TextView yieldAmountTv;// 收益金额
	TextView investmentTimeDesTv;// 投资时间描述
	TextView annualizedRateTv;// VIP年化收益率
	TextView extraYieldTv;// 额外收益描述
	TextView insertTimeShortTv;// 购买日期
	TextView startTimeTv;// 开始日期
	TextView endTimeTv;// 结束日期
	TextView statusDesTv;// 状态描述
	TextView accountTypeDesTv;// 钱包特权描述
	TextView continueStatusDesTv;// 接续状态描述
	TextView tipsTv;// 温馨提示
	LinearLayout fuyouVisibleLayout;// 显示富友连接
	TextView fyLinkTv;// 富友
	private TextView loanContractTv;// 借款服务合同
	private TextView electronicContractTv;// 电子合同

	TextView withdrawTv;// 提现记录
	Button changeBtn;// 变更按钮
	LinearLayout generalContinueStatusLayout;// 普通钱包的变更页面
	LinearLayout vContinueStatusLayout;// v钱包的变更页面
	LinearLayout tipLayout;// 温馨提示
	private Button generalEnsureBtn;// 确认修改按钮
	private Button vEnsureBtn;
	/**
	 * canChangeContinue, productType, changeDate and continueStatus are never written in this
	 * class; they are package-private so that same-package classes handed this activity can read
	 * and fill them.
	 */
	String canChangeContinue;
	String productType;
	String orderNo;// 订单号
	String changeDate;
	String continueStatus;
	private final int stateInitial = 1;
	private final int stateLoading = 2;
	private final int stateFailed = 3;
	private final int stateDone = 4;

	// 初始化标题栏
	private void initTitleBar() {
		// 获取标题布局元素对象
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// 添加相应事件
		titleLeftImg.setOnClickListener(new OrderDetailsBackListener(this));
		titleLeftText.setText("钱包");
		titleLeftText.setOnClickListener(new OrderDetailsCloseListener(this));
		titleMidText.setText("订单详情");
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		productNameTv = (TextView) findViewById(R.id.product_name_tv);
		buyAmountDesTv = (TextView) findViewById(R.id.buy_amount_des_tv);
		yieldDesTv = (TextView) findViewById(R.id.yuqisy_des_tv);
		yieldAmountTv = (TextView) findViewById(R.id.yieldAmounting_tv);
		investmentTimeDesTv = (TextView) findViewById(R.id.investment_time_des_tv);
		annualizedRateTv = (TextView) findViewById(R.id.annualized_rate_tv);
		extraYieldTv = (TextView) findViewById(R.id.extra_yeild_tv);
		insertTimeShortTv = (TextView) findViewById(R.id.insert_time_short_tv);
		startTimeTv = (TextView) findViewById(R.id.start_time_tv);
		endTimeTv = (TextView) findViewById(R.id.end_time_tv);
		statusDesTv = (TextView) findViewById(R.id.status_des_tv);
		accountTypeDesTv = (TextView) findViewById(R.id.account_type_des_tv);
		continueStatusDesTv = (TextView) findViewById(R.id.continue_statusDes_tv);
		tipsTv = (TextView) findViewById(R.id.tips_tv);
		fuyouVisibleLayout = (LinearLayout) findViewById(R.id.fuyou_visible_ll);
		fyLinkTv = (TextView) findViewById(R.id.fyLink_tv);
		electronicContractTv = (TextView) findViewById(R.id.dianzihetong_tv);
		electronicContractTv
				.setOnClickListener(new ContractClickListener(this));
		loanContractTv = (TextView) findViewById(R.id.jiekuanhetong_tv);
		loanContractTv
				.setOnClickListener(new CreditInfoClickListener(this));
		withdrawTv = (TextView) findViewById(R.id.tixian_tv);
		changeBtn = (Button) findViewById(R.id.change_btn);
		generalContinueStatusLayout = (LinearLayout) findViewById(R.id.general_continue_status_ll);
		vContinueStatusLayout = (LinearLayout) findViewById(R.id.v_continue_status_ll);

		tipLayout = (LinearLayout) findViewById(R.id.tip_ll);
		generalContinueStatusRb1 = (RadioButton) findViewById(R.id.general_continue_status_rb1);
		generalContinueStatusRb2 = (RadioButton) findViewById(R.id.general_continue_status_rb2);
		generalContinueStatusRb3 = (RadioButton) findViewById(R.id.general_continue_status_rb3);
		vContinueStatusRb1 = (RadioButton) findViewById(R.id.v_continue_status_rb1);
		vContinueStatusRb2 = (RadioButton) findViewById(R.id.v_continue_status_rb2);
		// 普通账户部分
		generalContinueStatusGroup = (RadioGroup) findViewById(R.id.general_continue_status_rg);
		generalContinueStatusGroup
				.setOnCheckedChangeListener(new ContinueStatusCheckListener(
						this));
		generalEnsureBtn = (Button) findViewById(R.id.general_ensure_btn);
		generalEnsureBtn.setOnClickListener(new GeneralEnsureClickListener(this));

		// v账户部分
		vContinueStatusGroup = (RadioGroup) findViewById(R.id.v_continue_status_rg);
		vContinueStatusGroup
				.setOnCheckedChangeListener(new ContinueStatusListener(this));
		vEnsureBtn = (Button) findViewById(R.id.v_ensure_btn);
		vEnsureBtn.setOnClickListener(new VEnsureClickListener(this));

	}

	/**
	 * Each call starts a fresh thread with no guard, so a repeated tap runs the runnable again at
	 * the same time as the first; submitChange and updateContinueStatus behave the same way.
	 */
	final void confirmChange() {
		new Thread(new ConfirmChangeRunnable(this)).start();
	}

	final void submitChange() {
		new Thread(new SubmitChangeRunnable(this)).start();
	}

	final void updateContinueStatus() {
		new Thread(new UpdateContinueStatusRunnable(this)).start();
	}

	/**
	 * Only onCreate calls this, after orderNo and the views are already set.
	 */
	private void loadOrderDetails() {
		new Thread(new LoadOrderDetailsRunnable(this)).start();
	}

	
	/**
	 * Built as a field initializer, so it exists from construction, before onCreate and before any
	 * worker thread is started.
	 */
	Handler detailHandler = new OrderDetailsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the window is created with it.
		this.setTheme(R.style.CustomTheme);

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView and setFeatureInt after it, or
		// the custom title layout is not installed.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_order_details);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);
		// 初始化标题栏
		initTitleBar();
		// Read before initViews and loadOrderDetails, so the order number is already in the field
		// when the load thread starts; a missing "order_no" extra leaves it null.
		orderNo = getIntent().getStringExtra("order_no");
		// 初始化控件
		initViews();
		loadOrderDetails();
	}
}
