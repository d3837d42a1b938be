/*
 * Finishes the password screen when its back control is tapped, returning to the screen below it.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [输入用户登录密码界面后退单击监听器]
 */
class PwdBackClickListener implements OnClickListener{
	final VipInputPwdActivity activity;
	PwdBackClickListener(VipInputPwdActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
