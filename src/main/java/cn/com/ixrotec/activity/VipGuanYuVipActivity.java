/*
 * About screen that shows the app version name under the custom title bar. The name comes from
 * CryptoConfig, which VipHomePageActivity fills from the package info. If that has not run in this
 * process, whatever CryptoConfig currently holds is shown instead.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;

public class VipGuanYuVipActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private TextView versionText;// 版本号

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new AboutBackClickListener(this));
		titleLeftText.setText("设置");
		// The left image and the left text get different listeners, unlike screens that share one.
		titleLeftText.setOnClickListener(new AboutCloseClickListener(this));
		titleMidText.setText("关于VIP财宝");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_guanyuvip);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		versionText = (TextView) findViewById(R.id.banben_text2);
		// Shows the cached version name, not a fresh package lookup.
		versionText.setText(CryptoConfig.getVersionName());
		System.out.println("本机版本名" + CryptoConfig.getVersionName());
	}
}
