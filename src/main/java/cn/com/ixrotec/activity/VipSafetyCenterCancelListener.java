/*
 * Returns to the previous screen by finishing the safety center activity when the bottom cancel
 * view is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

//页面底部 相应的取消按钮。  返回到前一页面。
class VipSafetyCenterCancelListener implements View.OnClickListener {
	
	final VipAnQuanZhongXinActivity activity;
	
	VipSafetyCenterCancelListener(VipAnQuanZhongXinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
