/*
 * Click handler that finishes the VipLockSetupActivity it holds, whichever view was clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭设置手势密码页面。
 */
class LockSetupFinishListener implements View.OnClickListener {
	
	final VipLockSetupActivity activity;
	
	LockSetupFinishListener(VipLockSetupActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
