/*
 * Confirms the shipping details for a prize. onCreate starts PrizeInfoLoader on a background
 * thread before the window exists, then installs the themed window, the title bar and the views.
 * The loaded data comes back through addressHandler. submitAddress sends the entered address on a
 * new thread.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

/**
 * 确认收货页面
 */
public class VipQuerenShouhuoActivity extends VipBaseActivity {
	private ImageView titleLeftImg;// 左侧图片
	private TextView titleLeftText;// 左侧文字
	private TextView titleMidText;// 中间文字
	TextView nameTv;// 会员名
	TextView phoneTv;// 电话
	TextView prizeTv;// 奖品
	TextView confirmTv;// 确认
	TextView resetTv;
	EditText addressEt;// 地址
	/**
	 * expMobile and expName are not assigned in this class; they are package-private so
	 * same-package classes handed this activity can fill or read them.
	 */
	String expMobile;// 电话
	String expName;// 会员名

	/**
	 * Built at construction, so it exists when loadAddress starts its thread ahead of
	 * super.onCreate.
	 */
	Handler addressHandler = new ConfirmAddressHandler(this);

	private void loadAddress() {
		new Thread(new PrizeInfoLoader(this)).start();
	}

	private void initViews() {
		resetTv = (TextView) findViewById(R.id.shouhuochongzhi_tv);
		confirmTv = (TextView) findViewById(R.id.shouhuoqueding_tv);
		nameTv = (TextView) findViewById(R.id.shouhuoName_tv);
		phoneTv = (TextView) findViewById(R.id.shouhuoPhone_tv);
		prizeTv = (TextView) findViewById(R.id.shouhuoJiangping_tv);
		addressEt = (EditText) findViewById(R.id.shouhuoDizhi_et);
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
		titleLeftImg.setOnClickListener(new BackClickListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new AddressCancelClickListener(this));
		titleMidText.setText("确认收货信息");
	}

	// 提交收货地址
	final void submitAddress() {
		new Thread(new AddressSubmitTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 加载地址
		loadAddress();
		// The loader is already running while the layout is set, so the views bound in initViews
		// can still be null when it starts.
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_choujiangqueren);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);
		initTitleBar();
		initViews();
	}
}
