/*
 * Closes the withdrawal bank-selection screen by finishing the activity it was given when its view
 * is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 提现选择银行卡窗口的按钮事件监听器
 *
 */
class SelectBankFinishListener implements View.OnClickListener {
	
	// VipTiXianSelectBankActivity窗口的引用
	final VipTiXianSelectBankActivity activity;

	
	// 构造函数，传递窗口的引用
	SelectBankFinishListener(VipTiXianSelectBankActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
