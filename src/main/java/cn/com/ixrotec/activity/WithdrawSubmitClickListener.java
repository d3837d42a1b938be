/*
 * Requires both the branch name and the withdraw password before calling activity.submitWithdraw;
 * an empty field only raises a toast, and nothing is sent.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

class WithdrawSubmitClickListener implements View.OnClickListener {
	final VipQianBaoTiXianActivity activity;
	WithdrawSubmitClickListener(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// When both fields are empty, two toasts are queued, first the branch prompt and then the
		// password prompt.
		if (activity.branchNameEt.getText().toString().isEmpty()) {
			Toast.makeText(activity, "请输入开户行支行", Toast.LENGTH_SHORT).show();
			if (activity.withdrawPwdEt.getText().toString().isEmpty()) {
				Toast.makeText(activity, "请输入取现密码", Toast.LENGTH_SHORT).show();
			}
		} else if (activity.withdrawPwdEt.getText().toString().isEmpty()) {
			Toast.makeText(activity, "请输入取现密码", Toast.LENGTH_SHORT).show();
		} else {
			activity.submitWithdraw();
		}
	}
}
