/*
 * On click, removes every space from the typed card number, so "6222 0201" is stored as
 * "62220201". It puts the result in the activity's cardNo and only then calls startLoadThread, so
 * the number is in place before loading begins.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 添加银行卡窗口的按钮事件监听器
 *
 */
class AppendBankCardSubmitListener implements View.OnClickListener {
	
	// VipTixianAppendBankCardActivity窗口的引用
	final VipTixianAppendBankCardActivity activity;

	
	// 构造函数，传递窗口的引用
	AppendBankCardSubmitListener(VipTixianAppendBankCardActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，提交去除空格后的银行卡号
	 */
	public void onClick(View v) {
		
		// 将用户输入去除空格后的结果传递到窗口成员变量以便进行添加操作
		activity.cardNo = activity.cardNumberEdit.getText().toString().replace(" ", "");
		
		// 开启添加银行卡接口线程
		activity.startLoadThread();
		
	}

}
