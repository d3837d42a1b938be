/*
 * On click, opens VipJiaShouYiActivity from the withdrawal success screen with an explicit Intent.
 * The success screen is not finished, so it stays on the back stack beneath the new one.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 提现成功窗口的按钮事件监听器
 *
 */
class SucceedOpenEarningsListener implements View.OnClickListener {
	
	// VipTiXianSucceedActivity窗口的引用
	final VipTiXianSucceedActivity activity;

	
	// 构造函数，传递窗口的引用
	SucceedOpenEarningsListener(VipTiXianSucceedActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，开启加收益页面
	 */
	public void onClick(View v) {
		Intent openEarningIntent = new Intent(activity, VipJiaShouYiActivity.class);
		activity.startActivity(openEarningIntent);
	}

}
