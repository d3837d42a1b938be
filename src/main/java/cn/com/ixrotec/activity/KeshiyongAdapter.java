/*
 * Fills rows of the shared coupon list item layout from VipJiaxiquanKeshiyongActivity.couponList,
 * taking couponCount as the row count. KeshiyongListHandler sets both before attaching the
 * adapter. Views are cached in a KeshiyongViewHolder kept as the row tag. Unlike ExpiredAdapter it
 * never touches the status view, so that view keeps what the layout defines.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

/** 加息券列表适配器 */
class KeshiyongAdapter extends BaseAdapter {
	
	final VipJiaxiquanKeshiyongActivity activity;
	
	KeshiyongAdapter(VipJiaxiquanKeshiyongActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Must match couponList.size(), because getView reads couponList at each position below
		// it.
		return this.activity.couponCount;
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup group) {
		KeshiyongViewHolder holder;
		// Inflation and the five lookups happen once per new row; recycled rows take the holder
		// back from the tag.
		if (view == null) {
			holder = new KeshiyongViewHolder(this.activity);
			view = View.inflate(this.activity, R.layout.vip_activity_jiaxiquanlist_item, null);
			holder.rateView = (TextView) view.findViewById(R.id.jiaxilv_tv);
			holder.nameView = (TextView) view.findViewById(R.id.jiaxiquanName_tv);
			holder.productView = (TextView) view.findViewById(R.id.buyproduct_tv);
			holder.rangeView = (TextView) view.findViewById(R.id.usequjian_tv);
			holder.validityView = (TextView) view.findViewById(R.id.youxiaoqi_tv);
			view.setTag(holder);
		} else {
			holder = (KeshiyongViewHolder) view.getTag();
		}
		// A missing key throws inside this block; the exception is printed and the row keeps only
		// the fields set before it.
		try {
			//加息券名称
			holder.nameView.setText((this.activity.couponList.get(index)).getString("couponName"));
			//加息券利率
			holder.rateView.setText("+" + (this.activity.couponList.get(index)).getString("rate") + "%");
			//可用产品
			holder.productView.setText("购买" + (this.activity.couponList.get(index)).getString("products") + "可用");
			//加息券使用限制
			if("0".equals(this.activity.amtFlag)){
				holder.rangeView.setVisibility(View.GONE);
			}
			if("1".equals(this.activity.amtFlag)){
				holder.rangeView.setVisibility(View.VISIBLE);
				// Example: min_amt 500 and max_amt 20000 show 可使用区间:500元-20000元; with amtFlag 0
				// the range view is hidden instead.
				holder.rangeView.setText("可使用区间:" + (this.activity.couponList.get(index)).getString("min_amt")+ "元-" + (this.activity.couponList.get(index)).getString("max_amt") + "元");
			}
			//有效期至
			holder.validityView.setText("有效期至" + (this.activity.couponList.get(index)).getString("end_time"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
