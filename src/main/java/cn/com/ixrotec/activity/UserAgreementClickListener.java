/*
 * Opens VipUserAgreementActivity over VipInputPhoneActivity on tap. The phone-entry page is not
 * finished, so Back returns to it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [输入用户手机号界面点击单击事件监听器]
 * [查看用户协议--跳转界面]
 */
class UserAgreementClickListener implements OnClickListener{
	final VipInputPhoneActivity activity;
	UserAgreementClickListener(VipInputPhoneActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VipUserAgreementActivity.class);
		activity.startActivity(intent);
		
	}

}
