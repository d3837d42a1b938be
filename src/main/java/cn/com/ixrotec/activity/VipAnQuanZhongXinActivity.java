/*
 * Builds the security-center screen: a themed activity with a custom title bar and five tappable
 * menu rows. onCreate sets the theme, requests the custom title, inflates the content, installs
 * the title layout, then wires the title bar and the rows, in that order. All five rows share one
 * click listener built with this activity, so any per-row behaviour must come from that listener
 * checking which view was clicked.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

/**
 * 安全中心
 */
public class VipAnQuanZhongXinActivity extends VipBaseActivity {
	// 顶部菜单
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;

	private RelativeLayout profileRl;
	private RelativeLayout loginPwdRl;
	private RelativeLayout payPwdRl;
	private RelativeLayout retrievePwdRl;
	private RelativeLayout gestureRl;

	/**
	 * Built during instance construction, before onCreate, and handed the activity; this single
	 * instance serves every row.
	 */
	private View.OnClickListener itemClickListener = new SecurityCenterClickListener(
			this);

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// These ids are in vip_title_custom, not the content layout, so they are only found after
		// setFeatureInt has installed that title; looked up earlier, each returns null and the
		// calls below throw.
		this.titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		this.titleLeftText = (TextView) findViewById(R.id.title_left_text);
		this.titleMidText = (TextView) findViewById(R.id.title_mid_text);

		titleLeftImg.setOnClickListener(new VipSafetyCenterCloseListener(this));
		titleLeftText.setText("设置");
		titleLeftText
				.setOnClickListener(new VipSafetyCenterCancelListener(this));
		titleMidText.setText("安全中心");
	}

	/**
	 * 初始化菜单项
	 */
	private void initMenuItems() {
		// Each row id must exist in vip_activity_anquanzhongxin, or findViewById returns null and
		// setOnClickListener throws a NullPointerException.
		this.profileRl = (RelativeLayout) findViewById(R.id.xiugaigerenxinxi_rl);
		this.profileRl.setOnClickListener(itemClickListener);

		this.loginPwdRl = (RelativeLayout) findViewById(R.id.xiugaidenglumima_rl);
		this.loginPwdRl.setOnClickListener(itemClickListener);

		this.payPwdRl = (RelativeLayout) findViewById(R.id.xiugaiquxianmima_rl);
		this.payPwdRl.setOnClickListener(itemClickListener);

		this.retrievePwdRl = (RelativeLayout) findViewById(R.id.zhaohuiquxianmima_rl);
		this.retrievePwdRl.setOnClickListener(itemClickListener);

		this.gestureRl = (RelativeLayout) findViewById(R.id.shoushimimashezhi_rl);
		this.gestureRl.setOnClickListener(itemClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so it is in force when the window is set up.
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 自定义标题
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// FEATURE_CUSTOM_TITLE has to be requested before setContentView, because Android throws
		// if a window feature is requested after content is added.
		setContentView(R.layout.vip_activity_anquanzhongxin);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.vip_title_custom);

		initTitleBar();
		initMenuItems();

	}

}
