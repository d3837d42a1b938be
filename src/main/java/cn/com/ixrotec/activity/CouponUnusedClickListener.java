/*
 * Opens the usable-coupon list when the unused section is tapped; CouponHandler attaches it only
 * after a "0000" reply with a non-empty bc_list.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [优惠券界面未使用优惠券事件监听器]
 * [有优惠券单击未使用事件跳转界面]
 */
class CouponUnusedClickListener implements OnClickListener{
	final CouponHandler handler;
	
	CouponUnusedClickListener(CouponHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, VipJiaxiquanKeshiyongActivity.class);
		handler.activity.startActivity(intent);			
		
	}

}
