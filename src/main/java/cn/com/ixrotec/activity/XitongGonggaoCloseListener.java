/*
 * Finishes VipXitongGonggaoActivity on tap. It has the same effect as XitongGonggaoBackListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭系统公告页面。
 */
class XitongGonggaoCloseListener implements View.OnClickListener {
	final VipXitongGonggaoActivity activity;

	XitongGonggaoCloseListener(VipXitongGonggaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
