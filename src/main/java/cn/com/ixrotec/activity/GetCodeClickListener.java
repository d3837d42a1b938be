/*
 * When a network connection exists, this calls sendCode and starts a TixianCodeCountDownTimer,
 * which it keeps in activity.countDownTimer. Without a connection it only shows a network-failure
 * toast.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.ixrotec.util.NetworkUtils;

class GetCodeClickListener implements View.OnClickListener {
	final VipFindTixianPwdActivity activity;

	GetCodeClickListener(VipFindTixianPwdActivity findTixianPwdActivity) {
		activity = findTixianPwdActivity;
	}

	public void onClick(View v) {

		if (NetworkUtils.isNetworkConnected(activity)) {
			// 获取验证码的请求
			activity.sendCode();
			// 1000 * 120 ms gives a 120-second countdown that ticks every 1000 ms.
			activity.countDownTimer = new TixianCodeCountDownTimer(activity,
					1000 * 120, 1000);
			activity.countDownTimer.start();

		} else {
			Toast.makeText(activity,
					"网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
		}
	}

}
