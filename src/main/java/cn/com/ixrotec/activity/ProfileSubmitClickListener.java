/*
 * Passes the click straight to VipXiuGaiGeRenXinXiActivity.submitInfo and does no checks of its
 * own.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 提交修改的个人信息。
 */
class ProfileSubmitClickListener implements View.OnClickListener {
	final VipXiuGaiGeRenXinXiActivity activity;

	ProfileSubmitClickListener(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitInfo();
	}

}
