/*
 * Finishes VipXinyongguanlifeiActivity on tap. It has the same effect as
 * XinyongguanlifeiBackListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭信用管理费页面。
 */
class XinyongguanlifeiCloseListener implements View.OnClickListener {
	final VipXinyongguanlifeiActivity activity;

	XinyongguanlifeiCloseListener(VipXinyongguanlifeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
