/*
 * As the PatternListener, this activity receives drawing events straight from LockPatternView. Of
 * the four callbacks only onPatternDetected acts; the others just log. The whole two-draw exchange
 * is tracked by firstPattern alone, which a mismatch resets. onCreate must bind tipText and
 * register with the view, because onPatternDetected writes to tipText on every draw.
 */
package cn.com.ixrotec.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.extendsclass.DisplayMode;
import cn.com.ixrotec.extendsclass.LockPatternView;
import cn.com.ixrotec.extendsclass.PatternListener;

import java.util.List;

/**
 * 设置手势密码页面：同一图案画两次，一致时存入 "lock" 配置的 "lock_key" 并关闭页面，
 * 不一致时提示并重新开始。
 */
public class VipLockSetupActivity extends VipBaseActivity implements PatternListener {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private TextView tipText;
	private LockPatternView patternView;
	// 第一次画的图案，还没画时为 null
	private String firstPattern;

	@Override
	public void onPatternStart() {
		Log.d("LockSetupActivity", "onPatternStart");
	}

	@Override
	public void onPatternCellAdded(List pattern) {
		Log.d("LockSetupActivity", "onPatternCellAdded");
	}

	@Override
	public void onPatternCleared() {
		Log.d("LockSetupActivity", "onPatternCleared");
	}

	@Override
	public void onPatternDetected(List pattern) {
		Log.d("LockSetupActivity", "onPatternDetected");
		// Patterns are compared as the strings produced by patternToString, so equal strings count
		// as the same pattern.
		String drawn = LockPatternView.patternToString(pattern);
		// First draw: remember it and ask for a repeat. Nothing is saved yet.
		if (firstPattern == null) {
			firstPattern = drawn;
			tipText.setText("请再次绘制");
		} else if (firstPattern.equals(drawn)) {
			SharedPreferences prefs = getSharedPreferences("lock", MODE_PRIVATE);
			// commit() writes synchronously, so the key is stored before finish() closes the page.
			// Drawing the same pattern twice replaces any earlier lock_key.
			prefs.edit().putString("lock_key", drawn).commit();
			finish();
		} else {
			// 两次不一致，从头再画
			firstPattern = null;
			// Wrong mode marks the drawn pattern as failed. Since firstPattern was just cleared,
			// the next draw counts as a new first draw.
			patternView.setDisplayMode(DisplayMode.Wrong);
			tipText.setText("两次不一致，请重新绘制");
		}
	}

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// The icon and the text each get their own LockSetupFinishListener instance.
		titleLeftImg.setOnClickListener(new LockSetupFinishListener(this));
		titleLeftText.setText("安全中心");
		titleLeftText.setOnClickListener(new LockSetupFinishListener(this));
		titleMidText.setText("设置手势密码");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the window is built with it.
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// requestWindowFeature(FEATURE_CUSTOM_TITLE) must come before setContentView, and
		// setFeatureInt after it, or the custom title layout is not applied.
		setContentView(R.layout.vip_activity_lock_setup);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();

		tipText = (TextView) findViewById(R.id.lock_setup_tip_tv);
		tipText.setText("请绘制手势密码");
		patternView = (LockPatternView) findViewById(R.id.lock_pattern);
		// Registered last, so tipText is already bound when the first callback arrives.
		patternView.setOnPatternListener(this);
	}

}
