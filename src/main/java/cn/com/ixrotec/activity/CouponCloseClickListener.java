/*
 * Closes the coupon screen from its close control; it does the same as the back listener, both
 * calling finish.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [加息券界面关闭单击事件监听器]
 */
class CouponCloseClickListener implements OnClickListener{
	final VipJiaXiQuanActivity activity;
	CouponCloseClickListener(VipJiaXiQuanActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
