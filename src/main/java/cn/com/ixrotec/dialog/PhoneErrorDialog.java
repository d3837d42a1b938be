/*
 * A MessageDialog with fixed text; nothing here checks the number itself.
 */
package cn.com.ixrotec.dialog;

import android.content.Context;

/** Says the phone number must be 11 digits. */
public class PhoneErrorDialog extends MessageDialog {

	public PhoneErrorDialog(Context context) {
		super(context, "手机号码格式不正确，请输入11位手机号码");
	}
}
