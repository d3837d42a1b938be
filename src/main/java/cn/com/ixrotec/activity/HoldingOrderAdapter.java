/*
 * Supplies rows for the holding-order list of VipQianbaoFragment from the fragment's holdingOrders
 * JSON list. It has the same view-holder reuse as ExitOrderAdapter, but adds a yuqisy_des view and
 * takes the ring progress from each order instead of a fixed value.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.extendsclass.CircleProgressBar;
import cn.com.ixrotec.extendsclass.DrawCircle;

import org.json.JSONObject;

class HoldingOrderAdapter extends BaseAdapter {
	final VipQianbaoFragment fragment;

	HoldingOrderAdapter(VipQianbaoFragment vipqianbaofragment) {
		fragment = vipqianbaofragment;
	}

	public int getCount() {
		// The fragment must keep holdingOrderCount no larger than the size of holdingOrders, since
		// getView indexes that list by position.
		return fragment.holdingOrderCount;
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		HoldingOrderViewHolder holdingorderviewholder;
		// Views are looked up only when a row is first inflated. After that the
		// HoldingOrderViewHolder stored as the tag is reused.
		if (view == null) {
			holdingorderviewholder = new HoldingOrderViewHolder(fragment);
			view = View.inflate(fragment.getActivity(),
					R.layout.vip_fragment_qianbao_order_holding_item, null);
			holdingorderviewholder.buyAmountText = (TextView) view
					.findViewById(R.id.buy_amount_des_tv);
			holdingorderviewholder.yuqisyText = (TextView) view
					.findViewById(R.id.yuqisy_des_tv);
			holdingorderviewholder.yieldText = (TextView) view
					.findViewById(R.id.yieldAmounting_tv);
			holdingorderviewholder.accountTypeText = (TextView) view
					.findViewById(R.id.account_type_des_tv);
			holdingorderviewholder.productBar = (CircleProgressBar) view
					.findViewById(R.id.cricleBar);
			holdingorderviewholder.circle = (DrawCircle) view
					.findViewById(R.id.drawCircle);
			view.setTag(holdingorderviewholder);
		} else {
			holdingorderviewholder = (HoldingOrderViewHolder) view.getTag();
		}
		// Fields are filled in order, and the first missing key or non-numeric holdingRate stops
		// the rest of that row's updates.
		try {
			holdingorderviewholder.buyAmountText
					.setText(((JSONObject) fragment.holdingOrders
							.get(i)).getString("buy_amount_des"));
			holdingorderviewholder.yuqisyText
					.setText(((JSONObject) fragment.holdingOrders
							.get(i)).getString("yuqisy_des"));
			// Unlike exited rows, yieldAmounting_tv here shows yieldAmounting, and yuqisy_des goes
			// to its own view.
			holdingorderviewholder.yieldText
					.setText(((JSONObject) fragment.holdingOrders
							.get(i)).getString("yieldAmounting"));
			holdingorderviewholder.accountTypeText
					.setText(((JSONObject) fragment.holdingOrders
							.get(i)).getString("account_type_des"));
			holdingorderviewholder.productBar
					.setProductName(((JSONObject) fragment.holdingOrders
							.get(i)).getString("product_name"));
			// holdingRate is passed unchanged to both the CircleProgressBar and the DrawCircle, so
			// both rings always show the same value. For example, 35.5 sets both to 35.5.
			holdingorderviewholder.productBar
					.setProgress(((JSONObject) fragment.holdingOrders.get(i))
							.getDouble("holdingRate"));
			holdingorderviewholder.circle
					.setProgress(((JSONObject) fragment.holdingOrders.get(i))
							.getDouble("holdingRate"));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return view;
	}
}
