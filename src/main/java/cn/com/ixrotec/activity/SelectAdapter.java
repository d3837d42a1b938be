/*
 * Renders every entry of the activity's couponJson array, unfiltered by status, as a row of the
 * shared coupon list item layout. It reads each field straight from the JSONArray by position.
 * SelectListHandler sets couponJson, couponCount and amtFlag before attaching this adapter. The
 * status view is made invisible, so it keeps its space but shows nothing.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

/** 加息券列表适配器 */
class SelectAdapter extends BaseAdapter {
	
	final VipJiaxiquanSelectActivity activity;
	
	SelectAdapter(VipJiaxiquanSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// couponCount is set to couponJson.length(), so each position maps to one array index.
		return this.activity.couponCount;
	}

	@Override
	public Object getItem(int position) {
		// Returns null; the click listener reads couponJson by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		SelectViewHolder holder;
		// New rows inflate the layout and look up six views once; recycled rows reuse the
		// SelectViewHolder from the tag.
		if (view == null) {
			holder = new SelectViewHolder(this.activity);
			view = View.inflate(this.activity, R.layout.vip_activity_jiaxiquanlist_item, null);
			holder.rateView = (TextView) view.findViewById(R.id.jiaxilv_tv);
			holder.nameView = (TextView) view.findViewById(R.id.jiaxiquanName_tv);
			holder.productView = (TextView) view.findViewById(R.id.buyproduct_tv);
			holder.rangeView = (TextView) view.findViewById(R.id.usequjian_tv);
			holder.validityView = (TextView) view.findViewById(R.id.youxiaoqi_tv);
			holder.statusView = (TextView) view.findViewById(R.id.wenzi_tv);
			view.setTag(holder);
		} else {
			holder = (SelectViewHolder) view.getTag();
		}
		// getJSONObject or getString throws on a missing index or key; the exception is printed
		// and the partly filled row is still returned.
		try {
			//加息券利率
			holder.rateView.setText("+" + (this.activity.couponJson.getJSONObject(position)).getString("rate") + "%");
			//加息券名称
			holder.nameView.setText((this.activity.couponJson.getJSONObject(position)).getString("couponName"));
			//可用产品
			holder.productView.setText("购买" + (this.activity.couponJson.getJSONObject(position)).getString("products") + "可用");
			//加息券使用限制标识
			if("0".equals(this.activity.amtFlag)){
				holder.rangeView.setVisibility(View.GONE);
			}
			if("1".equals(this.activity.amtFlag)){
				holder.rangeView.setVisibility(View.VISIBLE);
				// Example: min_amt 100 and max_amt 10000 render as 可使用区间:100元-10000元.
				holder.rangeView.setText("可使用区间:" + (this.activity.couponJson.getJSONObject(position)).getString("min_amt")+ "元-" + (this.activity.couponJson.getJSONObject(position)).getString("max_amt") + "元");
			}
			//有效期至
			holder.validityView.setText("有效期至" + (this.activity.couponJson.getJSONObject(position)).getString("end_time"));
			//隐藏状态
			holder.statusView.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
