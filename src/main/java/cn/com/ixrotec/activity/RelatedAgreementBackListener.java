/*
 * Closes the related agreement screen by calling finish() on the activity it holds when its view
 * is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 相关协议窗口的按钮事件监听器
 *
 */
class RelatedAgreementBackListener implements View.OnClickListener {
	
	// VipXiangguanxieyiActivity窗口的引用
	final VipXiangguanxieyiActivity activity;

	
	// 构造函数，传递窗口的引用
	RelatedAgreementBackListener(VipXiangguanxieyiActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，关闭该窗口
	 */
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
