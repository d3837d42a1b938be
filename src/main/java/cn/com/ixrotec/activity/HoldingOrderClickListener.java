/*
 * Opens VipOrderDetailsActivity for the tapped row of the held-order list, passing the order_no of
 * the fragment.holdingOrders entry at the same position.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * 持有中订单点击监听类
 */
class HoldingOrderClickListener implements AdapterView.OnItemClickListener {
	final QianbaoHandler handler;
	String orderNo;
	HoldingOrderClickListener(QianbaoHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// On failure, orderNo keeps its previous value (null before any success), and the
			// details screen still opens.
			orderNo = ((JSONObject) handler.fragment.holdingOrders.get(position)).getString("order_no");
		} catch (Exception e) {
			e.printStackTrace();
		} 
		Intent intent = new Intent(handler.fragment.getActivity(), VipOrderDetailsActivity.class);
		System.out.println("持有中订单号" + orderNo);
		intent.putExtra("order_no", orderNo);
		handler.fragment.startActivity(intent);
	}
}
