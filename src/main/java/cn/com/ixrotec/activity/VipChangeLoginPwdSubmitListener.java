/*
 * On the confirm click, compares the new login password with its repeat entry. If they match, it
 * calls the activity's loadData. Otherwise it shows a dismiss-only prompt and leaves the fields as
 * typed.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.Window;

import cn.com.ixrotec.dialog.ConfirmDialog;

/**
 * 确定的 点击事件 请求服务器。
 *  */

class VipChangeLoginPwdSubmitListener implements View.OnClickListener {
	
	final VipChangeLoginPwdActivity activity;
	
	VipChangeLoginPwdSubmitListener(VipChangeLoginPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//判断输入密码是否匹配
		if (activity.loginNewPwdEt.getText().toString().equals(activity.loginEchoPwdEt.getText().toString())) {
			activity.loadData();
		} else {
			final ConfirmDialog dialog = new ConfirmDialog(activity, "提示", "新密码两次输入不一致，请重新输入。", "确定");
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			dialog.show();
			dialog.setListener(new VipChangeLoginPwdMismatchDialogListener(dialog));
		}
		
	}
}
