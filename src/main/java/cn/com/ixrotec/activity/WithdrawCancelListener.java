/*
 * Finishes the card submission activity passed to the constructor when the view this listener is
 * registered on is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 银行卡提交窗口的按钮事件监听器
 *
 */
class WithdrawCancelListener implements View.OnClickListener {
	
	// VipTixianAppendBankCardTijiaoActivity窗口的引用
	final VipTixianAppendBankCardTijiaoActivity activity;

	
	// 构造函数，传递窗口的引用
	WithdrawCancelListener(VipTixianAppendBankCardTijiaoActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
