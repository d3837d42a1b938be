/*
 * Closes the withdrawal success screen when its view is clicked, by calling finish() on the
 * activity held here.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 提现成功窗口的按钮事件监听器
 *
 */
class SucceedFinishListener implements View.OnClickListener {
	
	// VipTiXianSucceedActivity窗口的引用
	final VipTiXianSucceedActivity activity;

	
	// 构造函数，传递窗口的引用
	SucceedFinishListener(VipTiXianSucceedActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
