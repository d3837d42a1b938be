/*
 * Starts the find-password screen and passes on the phone number held by the password screen.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [输入用户登录密码界面找回密码单击监听器]
 */
class FindPwdClickListener implements OnClickListener{
	final VipInputPwdActivity activity;
	FindPwdClickListener(VipInputPwdActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VipFindPwdActivity.class);
		// The extra key "phoneMumber" is the same string the other screens in this package use, so
		// the receiver must read exactly this key.
		intent.putExtra("phoneMumber", activity.phoneNumber);
		activity.startActivity(intent);	
		
	}	
		
	}
