/*
 * Finishes the credit info activity when the close view is clicked, going back to the previous
 * screen.
 */
package cn.com.ixrotec.activity;

import android.view.View;

//关闭按钮，跳回前一个页面。  
class VipCreditInfoCloseListener implements View.OnClickListener {
	final VipCreditInfoActivity activity;

	VipCreditInfoCloseListener(final VipCreditInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
