/*
 * Goes back by finishing the safety center activity when the related close view on the page is
 * clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

//页面上 点击相关关闭按钮。  返回。
class VipSafetyCenterCloseListener implements View.OnClickListener {

	final VipAnQuanZhongXinActivity activity;

	VipSafetyCenterCloseListener(VipAnQuanZhongXinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	

}
