/*
 * Closes the about screen when its back control is clicked, by finishing the held
 * VipGuanYuVipActivity instance.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭关于页面
 */
class AboutBackClickListener implements View.OnClickListener {

	final VipGuanYuVipActivity activity;

	AboutBackClickListener(VipGuanYuVipActivity guanYuVipActivity) {
		activity = guanYuVipActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
