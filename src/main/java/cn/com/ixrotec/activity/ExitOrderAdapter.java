/*
 * Supplies rows for the exited-order list of VipQianbaoFragment, reading each row directly from
 * the fragment's exitOrders list of JSON objects. The row count comes from exitOrderCount, so the
 * fragment must keep that value no larger than the size of exitOrders. Views are found once per
 * inflated row and cached in an ExitOrderViewHolder kept as the row's tag.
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

class ExitOrderAdapter extends BaseAdapter {
	final VipQianbaoFragment fragment;

	ExitOrderAdapter(VipQianbaoFragment vipqianbaofragment) {
		fragment = vipqianbaofragment;
	}

	public int getCount() {
		return fragment.exitOrderCount;
	}

	public Object getItem(int i) {
		// Returns null, so data for a row must be read from exitOrders by position, not through
		// getItem.
		return null;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		ExitOrderViewHolder exitorderviewholder;
		// A new row is inflated and its views are looked up once. A recycled row reuses the holder
		// from its tag, so findViewById is not repeated while scrolling.
		if (view == null) {
			exitorderviewholder = new ExitOrderViewHolder(fragment);
			view = View.inflate(fragment.getActivity(),
					R.layout.vip_fragment_qianbao_order_exit_item, null);
			exitorderviewholder.buyAmountText = (TextView) view
					.findViewById(R.id.buy_amount_des_tv);
			exitorderviewholder.yieldText = (TextView) view
					.findViewById(R.id.yieldAmounting_tv);
			exitorderviewholder.accountTypeText = (TextView) view
					.findViewById(R.id.account_type_des_tv);
			exitorderviewholder.productBar = (CircleProgressBar) view
					.findViewById(R.id.cricleBar);
			exitorderviewholder.circle = (DrawCircle) view
					.findViewById(R.id.drawCircle);
			view.setTag(exitorderviewholder);
		} else {
			exitorderviewholder = (ExitOrderViewHolder) view.getTag();
		}
		// A missing key throws a JSONException and stops filling at that field. Fields set earlier
		// show the new order, and later ones keep what the recycled view had.
		try {
			exitorderviewholder.buyAmountText
					.setText(((JSONObject) fragment.exitOrders
							.get(i)).getString("buy_amount_des"));
			exitorderviewholder.yieldText
					.setText(((JSONObject) fragment.exitOrders
							.get(i)).getString("yuqisy_des"));
			exitorderviewholder.accountTypeText
					.setText(((JSONObject) fragment.exitOrders
							.get(i)).getString("account_type_des"));
			exitorderviewholder.productBar
					.setProductName(((JSONObject) fragment.exitOrders
							.get(i)).getString("product_name"));
			// Both rings are fixed at 100 for every exited order, while HoldingOrderAdapter takes
			// them from holdingRate.
			exitorderviewholder.productBar.setProgress(100D);
			exitorderviewholder.circle.setProgress(100D);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return view;
	}
}
