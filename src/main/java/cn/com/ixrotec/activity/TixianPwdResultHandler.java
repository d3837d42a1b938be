/*
 * Shows the results that TixianSendCodeTask and TixianPwdResetTask leave on
 * VipFindTixianPwdActivity: message 100 reads verifyCodeResult and message 200 reads resetResult.
 * A "0000" code with a non-empty message counts as success. For the code request either outcome
 * only toasts a non-empty message. A successful reset also opens VipAnQuanZhongXinActivity and
 * finishes this screen.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 找回提现密码的结果处理逻辑
 */
class TixianPwdResultHandler extends Handler {

	final VipFindTixianPwdActivity activity;

	TixianPwdResultHandler(VipFindTixianPwdActivity findTixianPwdActivity) {
		activity = findTixianPwdActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:// 获取验证码
			// In both branches a non-empty respMsg is toasted and an empty one shows nothing,
			// whatever the code.
			if ("0000".equals(activity.verifyCodeResult.getRespCode())
					&& !activity.verifyCodeResult.getRespMsg().isEmpty()) {
				Toast.makeText(activity,
						activity.verifyCodeResult.getRespMsg(), Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!activity.verifyCodeResult.getRespMsg().isEmpty()) {
					Toast.makeText(activity,
							activity.verifyCodeResult.getRespMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 200:// 请求数据
			// A "0000" code with an empty message falls to the else branch, which shows nothing
			// and stays on this screen.
			if ("0000".equals(activity.resetResult.getRespCode())
					&& !activity.resetResult.getRespMsg().isEmpty()) {
				Toast.makeText(activity, activity.resetResult.getRespMsg(),
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity,
						VipAnQuanZhongXinActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				if (!activity.resetResult.getRespMsg().isEmpty()) {
					Toast.makeText(activity, activity.resetResult.getRespMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

}
