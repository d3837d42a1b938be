/*
 * Withdrawal screen for a wallet order. onCreate reads the order number and starts two background
 * threads, one loading bank card details and one loading the province and city list. Only after
 * that does it build the themed window, the title bar and the views. Results come back through
 * bankHandler. submitWithdraw runs the withdrawal request on its own thread.
 */
package cn.com.ixrotec.activity;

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
 * 提现页面
 */
public class VipQianBaoTiXianActivity extends VipBaseActivity {
	private ImageView titleLeftImg;// 返回箭头
	private TextView titleLeftText;// 返回按钮
	private TextView titleMidText;// 标题

	TextView bankNameTv;// 银行名称
	TextView cardNoSubTv;// 银行卡号
	private TextView confirmTv;// 确认按钮
	EditText branchNameEt;// 开户行支行
	EditText withdrawPwdEt;// 取现密码
	TextView amountTv;// 提现金额
	Spinner provinceSpinner;// 省份列表框
	Spinner citySpinner;// 城市列表框
	private TextView withdrawRecordTv;// 支付提现记录
	private TextView findPwdTv;// 找回取现密码

	/**
	 * None of these fields is written in this class; they are package-private so that same-package
	 * runnables and the handler, which are handed this activity, can fill and read them.
	 */
	String arrivedTips;// 到账提示
	String isInBankWhiteList;// 是否在银行白名单内
	String orderNo;// 订单号
	JSONArray provinces;// 省市列表
	String token;// 银行token
	String cityCode;// 城市编码
	String provinceCode;// 省份编码

	/**
	 * Created at construction, so it already exists when onCreate starts the load threads ahead of
	 * super.onCreate.
	 */
	Handler bankHandler = new WithdrawHandler(this);

	// 加载银行卡信息
	private void loadBankCards() {
		new Thread(new BankInfoRunnable(this)).start();
	}

	// 初始化控件
	private void initViews() {
		bankNameTv = (TextView) findViewById(R.id.bank_name_tv);
		cardNoSubTv = (TextView) findViewById(R.id.card_no_sub_tv);
		confirmTv = (TextView) findViewById(R.id.queren_tv);
		branchNameEt = (EditText) findViewById(R.id.bank_kaihu_name_et);
		withdrawPwdEt = (EditText) findViewById(R.id.quxian_Pwd_et);
		amountTv = (TextView) findViewById(R.id.tixianjine_tv);
		withdrawRecordTv = (TextView) findViewById(R.id.zhifutixianjilu_tv);
		withdrawRecordTv
				.setOnClickListener(new WithdrawQueryClickListener(this));
		findPwdTv = (TextView) findViewById(R.id.find_quxianpwd_tv);
		findPwdTv.setOnClickListener(new FindTixianPwdClickListener(this));
		// 提现提交
		confirmTv.setOnClickListener(new WithdrawSubmitClickListener(this));
	}

	/**
	 * 加载省市列表
	 */
	private void loadProvinces() {
		new Thread(new LoadProvincesRunnable(this)).start();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// 获取标题布局元素对象
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// 添加相应事件
		titleLeftImg.setOnClickListener(new WithdrawBackClickListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new WithdrawCloseClickListener(this));
		titleMidText.setText("提现");
	}

	/**
	 * Each call starts a new thread, with no guard against a second submit while one is still
	 * running.
	 */
	protected void submitWithdraw() {
		new Thread(new SubmitWithdrawRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// orderNo is read first because loadBankCards starts right after it. Both load threads
		// begin before setContentView, so they run while the view fields are still null.
		orderNo = getIntent().getStringExtra("order_no");
		loadBankCards();
		// 获取银行信息，取现信息
		loadProvinces();
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_qianbao_tixian);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);
		initTitleBar();
		// 界面布局赋值
		initViews();

	}
}
