/*
 * Closes the coupon screen when its back control is tapped, returning to the screen below it.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [加息券界面后退单击事件监听器]
 */
class CouponBackClickListener implements OnClickListener{
	final VipJiaXiQuanActivity activity;
	CouponBackClickListener(VipJiaXiQuanActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
