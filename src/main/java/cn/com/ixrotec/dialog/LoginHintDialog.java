/*
 * A ChoiceDialog over dialog_login_hint. setListener accepts only a LoginListener and stores it in
 * the shared field that the buttons report to.
 */
package cn.com.ixrotec.dialog;

import android.content.Context;

import cn.com.ixrotec.R;

/** Dialog saying the number is not registered yet, offering 去注册 / 取消. */
public class LoginHintDialog extends ChoiceDialog {

	public LoginHintDialog(Context context) {
		super(context, R.layout.dialog_login_hint);
	}

	public void setListener(LoginListener listener) {
		this.listener = listener;
	}
}
