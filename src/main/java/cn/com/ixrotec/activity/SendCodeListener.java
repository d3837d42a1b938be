/*
 * Click listener for the get-code button. When a network is available it starts the SMS request
 * thread and a countdown on the button; otherwise it only shows a toast.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.ixrotec.util.NetworkUtils;

class SendCodeListener implements View.OnClickListener {

	final VipSetPwdActivity activity;

	SendCodeListener(final VipSetPwdActivity setPwdActivity) {
		activity = setPwdActivity;
	}

	@Override
	public void onClick(View v) {
		// 判断网络是否可用
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.startSendCodeThread();
			// 120 * 1000 ms gives a 120-second countdown, with one tick every 1000 ms.
			activity.codeTimer = new SmsCountDownTimer(activity,
					120 * 1000, 1000);
			activity.codeTimer.start();
		} else {
			Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
		}
	}

}
