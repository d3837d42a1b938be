/*
 * Returns to the previous screen by finishing the credit info activity when the cancel view is
 * clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

//取消按钮。。跳回前一个页面。
class VipCreditInfoCancelListener implements View.OnClickListener {
	
	final VipCreditInfoActivity activity;
	
	VipCreditInfoCancelListener(VipCreditInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
