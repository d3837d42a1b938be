/*
 * Handles the phone-number check result for VipInputPhoneActivity on message 200, reading viewOpt,
 * resp_code and resp_msg from activity.loginApi. With a "0000" code the viewOpt value picks the
 * next step. A "1" with an empty message opens VipInputPwdActivity with the phone number, and a
 * "1" with a message shows that message in a ConfirmDialog. A "2" shows a LoginHintDialog, and a
 * "3" does nothing. For any other code a non-empty resp_msg is toasted, and any other message
 * value is ignored.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.dialog.LoginHintDialog;

/**
 * 手机号验证结果逻辑处理
 */
class PhoneCheckHandler extends Handler {

	final VipInputPhoneActivity activity;

	PhoneCheckHandler(VipInputPhoneActivity inputPhoneActivity) {
		activity = inputPhoneActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 200:
			String loginType = activity.loginApi.getViewOpt();
			String respCode = activity.loginApi.getRespCode();
			String respMsg = activity.loginApi.getRespMsg();
			if ("0000".equals(respCode)) {
				if ("1".equals(loginType)) {
					if ("".equals(respMsg) || respMsg.isEmpty()) {
						Intent intent = new Intent(activity,
								VipInputPwdActivity.class);// 输入密码
						// The receiving activity must read the phone number under exactly this
						// extra key.
						intent.putExtra("phoneMumber",
								activity.phoneNumber);
						activity.startActivity(intent);
					} else {
						ConfirmDialog dialog = new ConfirmDialog(activity,
								"温馨提示", respMsg, "确定");
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.show();
						dialog.setListener(new PhoneTipDialogListener(this,dialog));
					}
				}
				if ("2".equals(loginType)) {
					LoginHintDialog dialog = new LoginHintDialog(activity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.show();
					dialog.setListener(new PwdTipDialogListener(this,dialog));
				}
				if ("3".equals(loginType)) {
				}

			} else {
				if (!respMsg.isEmpty()) {
					Toast.makeText(activity, respMsg, Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		default:
			break;
		}
	}

}
