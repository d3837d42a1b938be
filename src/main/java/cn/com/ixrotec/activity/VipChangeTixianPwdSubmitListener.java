/*
 * On the confirm click, compares the new withdrawal password with its repeat entry. If they match,
 * it calls the activity's loadData. Otherwise it shows a dismiss-only mismatch prompt.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.Window;

import cn.com.ixrotec.dialog.ConfirmDialog;

/**
 * 提现修改密码的信息确认按钮。
 *   */
class VipChangeTixianPwdSubmitListener implements View.OnClickListener {
	
	final VipChangeTixianPwdActivity activity;
	
	VipChangeTixianPwdSubmitListener(VipChangeTixianPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// This is an exact string comparison, so two empty entries pass. The old password field is
		// not looked at here.
		if(activity.tixianNewPwdEt.getText().toString().equals(activity.tixianEchoPwdEt.getText().toString())) {
			activity.loadData();
		}	else {
			final ConfirmDialog dialog = new ConfirmDialog(activity, "提示", "新密码两次输入不一致，请重新输入。", "确定");
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			dialog.show();
			dialog.setListener(new VipChangeTixianPwdMismatchDialogListener(dialog));
		}
		
	}
}
