/*
 * Click listener that checks the set-password form before it starts SetPwdRequestTask through
 * activity.startSetPwdThread. Without a network it only shows a toast. Otherwise it reads the code
 * and both password fields into the activity, then checks, in this order, the format, that both
 * entries match, that a code was requested and that one was typed. It stops at the first failure
 * with a dialog or a toast.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.dialog.ConfirmDialog;
import cn.com.ixrotec.util.NetworkUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SetPwdSubmitListener implements View.OnClickListener {

	final VipSetPwdActivity activity;

	SetPwdSubmitListener(final VipSetPwdActivity setPwdActivity) {
		activity = setPwdActivity;
	}

	@Override
	public void onClick(View v) {
		// 设置密码
		// 判断网络是否可用
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.codeEdit = (EditText) activity
					.findViewById(R.id.input_yanzhengma_et);
			activity.checkCode = activity.codeEdit.getText().toString();
			activity.pwdOneText = activity.pwdOneEdit.getText().toString();
			activity.pwdTwoText = activity.pwdTwoEdit.getText().toString();
			// The two lookaheads reject input that is all digits or all letters, then 6 to 16
			// ASCII letters or digits must fill the string: "abc123" passes, while "123456",
			// "abcdef" and "abc_12" fail.
			final Pattern pattern = Pattern
					.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
			// 判断6到16位，字母数字混合输入
			final Matcher m1 = pattern.matcher(activity.pwdOneText);
			final Matcher m2 = pattern.matcher(activity.pwdTwoText);
			// 匹配正确
			if (m1.matches() && m2.matches()) {
				// 判断两次输入的数值正确
				if (activity.pwdOneText.equals(activity.pwdTwoText)) {
					// 判断是否已获取验证码
					if (activity.codeResponse == null) {
						// Reached while codeResponse is still null, which holds until
						// SendSmsCodeTask has run once; even a failed request sets it.
						Toast.makeText(activity, "请获取验证码", Toast.LENGTH_SHORT)
								.show();
					} else {
						if (activity.codeResponse != null
								& "".equals(activity.checkCode)) {
							Toast.makeText(activity, "请填写验证码",
									Toast.LENGTH_SHORT).show();
						} else {
							activity.startSetPwdThread();
						}
					}
				} else {
					final ConfirmDialog dialog = new ConfirmDialog(activity,
							"提示", "两次密码输入不一致", "确定");
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.show();
					dialog.setListener(new PwdMismatchDialogCallback(this,
							dialog));
				}
			} else {
				final ConfirmDialog dialog = new ConfirmDialog(activity, "提示",
						"密码为6到16位字母和数字的组合", "确定");
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
				dialog.setListener(new PwdFormatDialogCallback(this, dialog));
			}

		} else {
			Toast.makeText(activity, "网络无连接", Toast.LENGTH_SHORT).show();
		}
	}

}
