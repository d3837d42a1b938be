/*
 * Finishes the password screen from its close control; it does the same as PwdBackClickListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [输入用户登录密码界面关闭单击监听器]
 */
class PwdCloseClickListener implements OnClickListener{
	final VipInputPwdActivity activity;
	PwdCloseClickListener(VipInputPwdActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
