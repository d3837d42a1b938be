/*
 * Validates the new-password form of VipFindTixianPwdActivity and calls resetPwd only when every
 * check passes. With a network connection it first copies the code and both passwords from their
 * fields into the activity. It then checks in order that both passwords match the rule, that they
 * are equal, that a code reply exists in verifyCodeResult, and that the code field is not empty.
 * The first failed check stops the flow with a toast or a ConfirmDialog; without a connection it
 * only toasts.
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

class SubmitClickListener implements View.OnClickListener {
	final VipFindTixianPwdActivity activity;

	SubmitClickListener(VipFindTixianPwdActivity findTixianPwdActivity) {
		activity = findTixianPwdActivity;
	}

	public void onClick(View v) {
		if (NetworkUtils.isNetworkConnected(activity)) {
			activity.codeEdit = (EditText) activity.findViewById(R.id.input_yanzhengma_et);
			activity.checkCode = activity.codeEdit.getText().toString();
			activity.pwdOne = activity.pwdOneEdit.getText().toString();
			activity.pwdTwo = activity.pwdTwoEdit.getText().toString();
			Matcher pwdOneMatcher, pwdTwoMatcher;
			// The rule allows 6 to 16 ASCII letters or digits, but not all digits and not all
			// letters. For example, "abc123" passes, "123456" and "abcdef" fail, and "ab12" fails
			// for being too short.
			Pattern pattern = Pattern
					.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");

			pwdOneMatcher = pattern.matcher(activity.pwdOne);
			pwdTwoMatcher = pattern.matcher(activity.pwdTwo);

			// 两次输入的密码都须为6到16位字母和数字的组合
			if (pwdOneMatcher.matches() && pwdTwoMatcher.matches()) {
				if (activity.pwdOne.equals(activity.pwdTwo)) {

					// A null verifyCodeResult means TixianSendCodeTask has not yet stored a code
					// reply, so the user is told to request a code first.
					if (activity.verifyCodeResult==null) {
						Toast.makeText(activity,
								"请获取验证码", Toast.LENGTH_SHORT)
								.show();
					} else if (activity.verifyCodeResult != null
							&& "".equals(activity.checkCode)) {
						Toast.makeText(activity,
								"请填写验证码", Toast.LENGTH_SHORT).show();
					} else {
						// 请求数据
						activity.resetPwd();
					}
				} else {
					ConfirmDialog dialog = new ConfirmDialog(activity,
							"提示", "两次密码输入不一致", "确定");
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.show();
					dialog.setListener(new TixianPwdMismatchDialogListener(this,
							dialog));

				}

			} else {
				ConfirmDialog dialog = new ConfirmDialog(activity,
						"提示", "密码为6到16位字母和数字的组合", "确定");
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
				dialog.setListener(new PasswordRuleDialogListener(this, dialog));

			}

		} else {
			Toast.makeText(activity,
					"网络无连接", Toast.LENGTH_SHORT).show();
		}
	}

}
