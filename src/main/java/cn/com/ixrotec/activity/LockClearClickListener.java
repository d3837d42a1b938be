/*
 * Wipes every entry in VipLockActivity's prefs with a synchronous commit, then opens
 * VipInputPhoneActivity. The lock activity itself is not finished.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 清除保存的数据并跳转到输入手机号页面。
 */
class LockClearClickListener implements View.OnClickListener {
	
	final VipLockActivity activity;
	
	LockClearClickListener(VipLockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.prefs.edit().clear().commit();

		Intent intent = new Intent(activity, VipInputPhoneActivity.class);
		activity.startActivity(intent);
	}
	
}
