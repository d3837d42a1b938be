/*
 * Finishes the user agreement activity given at construction when its view is clicked, closing
 * that screen.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 用户协议窗口的按钮事件监听器
 *
 */
class UserAgreementCancelListener implements View.OnClickListener {
	
	// VipUserAgreementActivity窗口的引用
	final VipUserAgreementActivity activity;
	
	// 构造函数，传递窗口的引用
	UserAgreementCancelListener(VipUserAgreementActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
