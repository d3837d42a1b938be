/*
 * Finishes VipXiuGaiGeRenXinXiActivity without calling submitInfo, so edits made on the page are
 * not sent.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭修改个人信息页面。
 */
class ProfileBackListener implements View.OnClickListener {
	final VipXiuGaiGeRenXinXiActivity activity;

	ProfileBackListener(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
