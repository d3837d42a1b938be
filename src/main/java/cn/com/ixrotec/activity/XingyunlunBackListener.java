/*
 * Finishes VipXingyunlunActivity on tap without setting a result. It has the same effect as
 * XingyunlunCancelListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭幸运轮页面。
 */
class XingyunlunBackListener implements View.OnClickListener {
	final VipXingyunlunActivity activity;

	XingyunlunBackListener(VipXingyunlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
