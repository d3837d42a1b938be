/*
 * A gesture-lock screen that reads the saved pattern from the "lock" preferences and finishes at
 * once if there is none. Otherwise it listens to the pattern view. A matching pattern sets the
 * lock state to "OFFLOCK" and closes the screen. A mismatch advances an attempt counter held in
 * CryptoConfig, and the fifth miss sends the user to phone login. The Back key is swallowed, so
 * the screen can only be left through a pattern result or the forget-password link.
 */
package cn.com.ixrotec.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.extendsclass.DisplayMode;
import cn.com.ixrotec.extendsclass.LockPatternView;
import cn.com.ixrotec.extendsclass.PatternListener;

import java.util.List;

/**
 * 登陆加载手势
 * 
 */
public class VipLockActivity extends Activity implements PatternListener {

	private LockPatternView patternView;
	/**
	 * Decoded from the stored string in onCreate and compared with each finished pattern; it stays
	 * null if onCreate finished early.
	 */
	private List pattern;
	// 忘記密碼
	private TextView forgetPwdText;

	SharedPreferences prefs;

	@Override
	public void onPatternStart() {
		Log.d("LockActivity", "onPatternStart");
	}

	@Override
	public void onPatternCellAdded(List pattern) {
		Log.d("LockActivity", "onPatternCellAdded");
		// Logs the running cell count as the user draws, for example "3 cells" after the third
		// cell.
		Log.e("LockActivity", pattern.size() + " cells");
	}

	@Override
	public void onPatternCleared() {
		Log.d("LockActivity", "onPatternCleared");
	}

	@Override
	public void onPatternDetected(List pattern) {
		Log.d("LockActivity", "onPatternDetected");
		// List.equals needs the same cells in the same order, so a pattern with the right cells in
		// another order still counts as wrong.
		if (pattern.equals(this.pattern)) {
			CryptoConfig.setLockState("OFFLOCK");
			finish();
		} else {

			// On attempts 1 to 4, each wrong try shows the remaining chances and moves to the
			// next attempt. Attempt 5 sends the user to phone login and resets the attempt to 1.
			// Any other value does nothing.
			switch (CryptoConfig.getLockAttempt()) {

			case 1:
				patternView.setDisplayMode(DisplayMode.Wrong);
				Toast.makeText(this, "密码错误，您还有4次输入机会", Toast.LENGTH_SHORT).show();
				CryptoConfig.setLockAttempt(2);

				break;
			case 2:
				patternView.setDisplayMode(DisplayMode.Wrong);
				Toast.makeText(this, "密码错误，您还有3次输入机会", Toast.LENGTH_SHORT).show();
				CryptoConfig.setLockAttempt(3);

				break;
			case 3:
				patternView.setDisplayMode(DisplayMode.Wrong);
				Toast.makeText(this, "密码错误，您还有2次输入机会", Toast.LENGTH_SHORT).show();
				CryptoConfig.setLockAttempt(4);
				break;
			case 4:
				patternView.setDisplayMode(DisplayMode.Wrong);
				Toast.makeText(this, "密码错误，您还有1次输入机会", Toast.LENGTH_SHORT).show();
				CryptoConfig.setLockAttempt(5);
				break;
			// On the fifth miss the view is not switched to Wrong mode; the counter goes back to 1
			// before finishing, so the next lock screen starts fresh.
			case 5:
				Toast.makeText(this, "5次机会用完，请重新登陆", Toast.LENGTH_SHORT).show();
				this.startActivity(new Intent(this, VipInputPhoneActivity.class));
				CryptoConfig.setLockAttempt(1);
				finish();
				break;

			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = getSharedPreferences("lock", MODE_PRIVATE);
		String storedPattern = prefs.getString("lock_key", null);
		// Finishes before any layout is set, so no listener is registered and none of the pattern
		// callbacks can fire.
		if (storedPattern == null) {
			finish();
		} else {
			pattern = LockPatternView.stringToPattern(storedPattern);

			setContentView(R.layout.vip_activity_lock);
			patternView = (LockPatternView) this.findViewById(R.id.lock_pattern);
			patternView.setOnPatternListener(this);

			forgetPwdText = (TextView) findViewById(R.id.forget_gesture_pwd_tv);
			// The forget-password text gets a listener object built with this activity.
			forgetPwdText.setOnClickListener(new LockClearClickListener(this));
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes Back so it does not close the lock screen; other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
