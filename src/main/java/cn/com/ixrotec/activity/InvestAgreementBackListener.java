/*
 * Closes the investment agreement screen by finishing its activity whenever the view this listener
 * is set on is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 投资协议窗口的按钮事件监听器
 *
 */
class InvestAgreementBackListener implements View.OnClickListener {
	
	// VipTouzixieyiActivity窗口的引用
	final VipTouzixieyiActivity activity;

	
	// 构造函数，传递窗口的引用
	InvestAgreementBackListener(VipTouzixieyiActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
