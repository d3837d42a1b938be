/*
 * Opens VipOrderDetailsActivity for a tapped row, passing that coupon's use_order_no as the
 * order_no extra; the list activity is not finished.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/** 列表item点击监听 */
class UsedItemClickListener implements OnItemClickListener {

	final UsedListHandler handler;
	String orderNo;
	
	UsedItemClickListener(UsedListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// If use_order_no is missing, orderNo keeps its value from an earlier tap, or null on the
		// first.
		try {
			orderNo = (handler.activity.couponList.get(position)).getString("use_order_no");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Intent intent = new Intent(handler.activity, VipOrderDetailsActivity.class);
		System.out.println("持有中订单号"+orderNo);
		intent.putExtra("order_no", orderNo);
		handler.activity.startActivity(intent);
	}
}
