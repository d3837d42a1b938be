/*
 * Drives the verification-code button of VipFindPwdActivity through a countdown. Each tick
 * disables the button and shows the whole seconds left in red on the gain_code_bg2 background. On
 * finish the button gets back its white label, its gain_code_bg1 background and its clickability.
 * The timer touches only activity.getCodeButton, so that field must be set before start is called.
 */
package cn.com.ixrotec.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import cn.com.ixrotec.R;

/**
 * 倒计时逻辑
 */
class CodeCountDownTimer extends CountDownTimer {

	final VipFindPwdActivity activity;

	public CodeCountDownTimer(VipFindPwdActivity findPwdActivity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = findPwdActivity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton.setTextColor(Color.WHITE);
		activity.getCodeButton.setBackgroundResource(R.drawable.gain_code_bg1);
		activity.getCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setClickable(false);
		// Integer division truncates the remaining time to whole seconds, so 119600 ms left shows
		// 119.
		activity.getCodeButton.setText(millisUntilFinished / 1000 + "秒后获取");
		activity.getCodeButton.setTextColor(Color.RED);
		activity.getCodeButton
				.setBackgroundResource(R.drawable.gain_code_bg2);
	}

}
