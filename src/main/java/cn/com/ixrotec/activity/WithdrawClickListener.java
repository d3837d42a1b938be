/*
 * Opens VipQianBaoTiXianActivity with the order's orderNo under "order_no", using the handler's
 * activity as context. OrderDetailsHandler attaches this listener only when status_des is 5.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
	
	final OrderDetailsHandler orderHandler;
	
	WithdrawClickListener(OrderDetailsHandler orderHandler){
		this.orderHandler = orderHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(orderHandler.activity, VipQianBaoTiXianActivity.class);
		intent.putExtra("order_no", orderHandler.activity.orderNo);
		orderHandler.activity.startActivity(intent);
	}
	
}
