/*
 * Countdown that locks the activity's getCodeButton while it runs and restores it when it ends;
 * SendCodeListener starts one after each code request.
 */
package cn.com.ixrotec.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import cn.com.ixrotec.R;

class SmsCountDownTimer extends CountDownTimer {

	final VipSetPwdActivity activity;

	public SmsCountDownTimer(VipSetPwdActivity activity,
			final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// Ending puts back the idle text, the white colour and the first background, so a new code
		// can be requested.
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton.setTextColor(Color.WHITE);
		activity.getCodeButton.setBackgroundResource(R.drawable.gain_code_bg1);
		activity.getCodeButton.setClickable(true);// 重新获得点击

	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setClickable(false);// 防止重复点击
		// Integer division shows whole seconds left, so 119400 ms remaining reads as 119.
		activity.getCodeButton.setText((millisUntilFinished / 1000) + "秒后获取");
		activity.getCodeButton.setTextColor(Color.RED);
		activity.getCodeButton.setBackgroundResource(R.drawable.gain_code_bg2);
	}

}
