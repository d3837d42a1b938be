/*
 * Binds each coupon in VipJiaxiquanyiguoqiActivity.couponList to a row of the shared coupon list
 * item layout. ExpiredListHandler sets couponCount and couponList before attaching this adapter.
 * Rows are reused through an ExpiredViewHolder kept as the view's tag, and every row gets the
 * fixed status text 已过期 in textGray.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

/** 加息券列表适配器 */
class ExpiredAdapter extends BaseAdapter {
	
	final VipJiaxiquanyiguoqiActivity activity;
	
	ExpiredAdapter(VipJiaxiquanyiguoqiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Must equal couponList.size(), since getView indexes couponList with every position below
		// this count.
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
		ExpiredViewHolder holder;
		// A new row is inflated and its six views looked up once; a recycled row takes its holder
		// back from the tag.
		if (view == null) {
			holder = new ExpiredViewHolder(this.activity);
			view = View.inflate(this.activity, R.layout.vip_activity_jiaxiquanlist_item, null);
			holder.rateView = (TextView) view.findViewById(R.id.jiaxilv_tv);
			holder.nameView = (TextView) view.findViewById(R.id.jiaxiquanName_tv);
			holder.productView = (TextView) view.findViewById(R.id.buyproduct_tv);
			holder.rangeView = (TextView) view.findViewById(R.id.usequjian_tv);
			holder.validityView = (TextView) view.findViewById(R.id.youxiaoqi_tv);
			holder.statusView = (TextView) view.findViewById(R.id.wenzi_tv);
			view.setTag(holder);
		} else {
			holder = (ExpiredViewHolder) view.getTag();
		}
		// A missing key makes getString throw; the exception is printed and the row is returned
		// with only the fields set before it.
		try {
			//加息券利率
			holder.rateView.setText("+" + (this.activity.couponList.get(index)).getString("rate") + "%");
			//加息券名称
			holder.nameView.setText((this.activity.couponList.get(index)).getString("couponName"));
			//可用产品
			holder.productView.setText("购买" + (this.activity.couponList.get(index)).getString("products") + "可用");
			//加息券使用限制标识
			if("0".equals(this.activity.amtFlag)){
				holder.rangeView.setVisibility(View.GONE);
			}
			// amtFlag is one value for the whole list, so every row shows or hides its range
			// alike; other values leave a recycled row's range view as it was.
			if("1".equals(this.activity.amtFlag)){
				holder.rangeView.setVisibility(View.VISIBLE);
				// Example: min_amt 1000 and max_amt 50000 give 可使用区间:1000元-50000元.
				holder.rangeView.setText("可使用区间:" + (this.activity.couponList.get(index)).getString("min_amt")+ "元-" + (this.activity.couponList.get(index)).getString("max_amt") + "元");
			}
			//有效期
			holder.validityView.setText("有效期至" + (this.activity.couponList.get(index)).getString("end_time"));
			//状态
			holder.statusView.setText("已过期");
			holder.statusView.setTextColor(this.activity.getResources().getColor(R.color.textGray));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
