/*
 * Finishes VipXiangguanxieyiActivity on tap, returning to the page beneath it without setting a
 * result.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭相关协议页面。
 */
class XiangguanxieyiCloseListener implements View.OnClickListener {
	final VipXiangguanxieyiActivity activity;

	XiangguanxieyiCloseListener(VipXiangguanxieyiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
