/*
 * Click handler that finishes the given VipGuanYuVipActivity, so a tap on its close control leaves
 * the about screen.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭关于页面
 */
class AboutCloseClickListener implements View.OnClickListener {

	final VipGuanYuVipActivity activity;

	AboutCloseClickListener(VipGuanYuVipActivity guanYuVipActivity) {
		activity = guanYuVipActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
