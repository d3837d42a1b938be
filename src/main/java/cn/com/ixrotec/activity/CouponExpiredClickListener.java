/*
 * Opens the expired-coupon list when the expired section is tapped. It reaches the activity
 * through CouponHandler, which attaches this listener only after a non-empty coupon list arrives.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [优惠券界面已过期优惠券事件监听器]
 * [有优惠券单击已过期事件跳转界面]
 */
class CouponExpiredClickListener implements OnClickListener{
	final CouponHandler handler;
	
	CouponExpiredClickListener(CouponHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, VipJiaxiquanyiguoqiActivity.class);
		handler.activity.startActivity(intent);			
		
	}

}
