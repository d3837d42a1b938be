/*
 * Main-thread handler for VipSetPwdActivity that turns background replies into UI. Message 100
 * follows SendSmsCodeTask and reads codeResponse, message 200 follows SetPwdRequestTask and reads
 * pwdResponse, and other codes are ignored.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SetPwdHandler extends Handler {

	final VipSetPwdActivity activity;

	SetPwdHandler(final VipSetPwdActivity setPwdActivity) {
		activity = setPwdActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			// 获取验证码
			if ("0000".equals(activity.codeResponse.getRespCode())
					&& !activity.codeResponse.getRespMsg().isEmpty()) {
				Toast.makeText(activity, activity.codeResponse.getRespMsg(),
						Toast.LENGTH_SHORT).show();
			} else {
				if (!activity.codeResponse.getRespMsg().isEmpty()) {
					Toast.makeText(activity,
							activity.codeResponse.getRespMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 200:
			// 提交验证码
			if ("0000".equals(activity.pwdResponse.getRespCode())) {
				if (activity.pwdResponse.getRespMsg() != null
						& !"".equals(activity.pwdResponse.getRespMsg())) {
					Toast.makeText(activity, activity.pwdResponse.getRespMsg(),
							Toast.LENGTH_SHORT).show();
				}
				// Only resp_code "0000" moves on: VipRealNameTestifyActivity starts with the phone
				// number under the key phoneMumber, spelled as here.
				Intent i = new Intent(activity, VipRealNameTestifyActivity.class);
				i.putExtra("phoneMumber", activity.phoneNumber);
				activity.startActivity(i);
			} else {
				if (activity.pwdResponse.getRespMsg() != null
						& !"".equals(activity.pwdResponse.getRespMsg())) {
					Toast.makeText(activity, activity.pwdResponse.getRespMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}
}
