/*
 * Opens VipOrderDetailsActivity for the tapped row of the exited-order list, passing the order_no
 * of the fragment.exitOrders entry at the same position.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * 已退出订单点击监听类
 */
class ExitedOrderClickListener implements AdapterView.OnItemClickListener {
	final QianbaoHandler handler;
	String orderNo;

	ExitedOrderClickListener(QianbaoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// On failure, orderNo keeps its previous value (null before any success), and the
			// details screen still opens.
			orderNo = ((JSONObject) handler.fragment.exitOrders.get(position)).getString("order_no");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(handler.fragment.getActivity(), VipOrderDetailsActivity.class);
		System.out.println("已退出订单号" + orderNo);
		intent.putExtra("order_no", orderNo);
		handler.fragment.startActivity(intent);
	}
}
