/*
 * Closes the add-card screen by finishing the activity it was given, whenever the view it is
 * registered on is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 添加银行卡窗口的按钮事件监听器
 *
 */
class AppendBankCardBackListener implements View.OnClickListener {
	
	// VipTixianAppendBankCardActivity窗口的引用
	final VipTixianAppendBankCardActivity activity;

	
	// 构造函数，传递窗口的引用
	AppendBankCardBackListener(VipTixianAppendBankCardActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
