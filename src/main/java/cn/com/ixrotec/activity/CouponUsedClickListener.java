/*
 * Opens the used-coupon list when the used section is tapped; CouponHandler attaches it only after
 * a "0000" reply with a non-empty bc_list.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [优惠券界面已使用优惠券事件监听器]
 * [有优惠券单击已使用事件跳转界面]
 */
class CouponUsedClickListener implements OnClickListener{
	final CouponHandler handler;
	
	CouponUsedClickListener(CouponHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.activity, VipJiaxiquanyishiyongActivity.class);
		handler.activity.startActivity(intent);			
		
	}

}
