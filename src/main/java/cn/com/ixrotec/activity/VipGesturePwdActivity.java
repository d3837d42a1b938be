/*
 * Settings screen for turning the gesture lock on or off and opening the change-gesture row.
 * onCreate reads the stored gesture from the private "lock" preferences. initGestureSwitch then
 * sets the toggle and shows the change row only when a value exists. The value must be read before
 * initGestureSwitch runs, because the switch state is derived from it.
 */
package cn.com.ixrotec.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.ixrotec.R;

/** 手势密码页面 */
public class VipGesturePwdActivity extends VipBaseActivity {
	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	private ToggleButton onOffToggle;
	RelativeLayout changeGestureLayout;
	String gesturePwd;
	SharedPreferences prefs;

	/** 初始化手势按钮 */
	private void initGestureSwitch() {
		changeGestureLayout = (RelativeLayout) findViewById(R.id.change_gesture_pwd_rl);
		onOffToggle = (ToggleButton) findViewById(R.id.on_off_btn);

		// A missing key gives null, which means no gesture is set: the toggle is off and the
		// change row is hidden.
		if (gesturePwd == null) {
			onOffToggle.setChecked(false);
			changeGestureLayout.setVisibility(View.GONE);
		}
		if (gesturePwd != null) {
			onOffToggle.setChecked(true);
			changeGestureLayout.setVisibility(View.VISIBLE);
		}

		// 切换监听器
		onOffToggle.setOnCheckedChangeListener(new GesturePwdSwitchListener(this));
		// 更换手势密码监听器
		changeGestureLayout.setOnClickListener(new GestureSetupClickListener(this));
	}

	/** 初始化标题栏 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new GestureBackClickListener(this));
		titleLeftText.setText("安全中心");
		titleLeftText.setOnClickListener(new GestureCancelClickListener(this));
		titleMidText.setText("手势设置");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);

		// 添加标题布局
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_gesture_pwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		// 初始化手势密码

		prefs = getSharedPreferences("lock", Context.MODE_PRIVATE);
		// A null default marks the not-set case that initGestureSwitch tests for.
		gesturePwd = prefs.getString("lock_key", null);
		// 只记录是否已设置，不输出密码本身
		System.out.println("密码的保存记录1---------------" + (gesturePwd != null));
		initGestureSwitch();
	}

}
