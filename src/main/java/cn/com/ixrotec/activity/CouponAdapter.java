/*
 * Fills one list row per used coupon from the owning activity's shared state: couponCount gives
 * the row count, couponList gives the JSON data for each row, and useRangeFlag decides whether the
 * amount range is shown. Rows are recycled through CouponViewHolder, which is stored as the view
 * tag, so each TextView is looked up only when a row is first inflated. Every row is drawn in the
 * same "used" state, in red text, with its use time. getItem returns nothing, so callers must read
 * data from the activity, not from the adapter.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

class CouponAdapter extends BaseAdapter {
    final VipJiaxiquanyishiyongActivity activity;

    CouponAdapter(VipJiaxiquanyishiyongActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes from the activity's field rather than couponList.size(), so the activity
        // must keep the two in step or getView will index past the list.
        return this.activity.couponCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // views are cached in a holder; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new CouponViewHolder(activity);

            convertView = View.inflate(activity, R.layout.vip_activity_jiaxiquanlist_item, null);
            holder.rate = (TextView) convertView.findViewById(R.id.jiaxilv_tv);
            holder.couponName = (TextView) convertView.findViewById(R.id.jiaxiquanName_tv);
            holder.products = (TextView) convertView.findViewById(R.id.buyproduct_tv);
            holder.useRange = (TextView) convertView.findViewById(R.id.usequjian_tv);
            holder.expiry = (TextView) convertView.findViewById(R.id.youxiaoqi_tv);
            holder.status = (TextView) convertView.findViewById(R.id.wenzi_tv);
            holder.useTime = (TextView) convertView.findViewById(R.id.usetime_tv);

            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        try {
            // Any missing JSON key or bad index is caught below, so a failing row stops filling at
            // that field and is still returned.
            holder.rate.setText("+" + this.activity.couponList.get(position).getString("rate") + "%");
            holder.couponName.setText(this.activity.couponList.get(position).getString("couponName"));
            holder.products.setText("购买" + this.activity.couponList.get(position).getString("products") + "可用");
            // useRangeFlag "0" hides the range and "1" shows "min_amt" to "max_amt", for example
            // 100 and 5000. Any other value leaves the visibility that the recycled row already
            // had.
            if ("0".equals(this.activity.useRangeFlag)) {
                holder.useRange.setVisibility(View.GONE);
            }
            if ("1".equals(this.activity.useRangeFlag)) {
                holder.useRange.setVisibility(View.VISIBLE);
                holder.useRange.setText("可使用区间:" + this.activity.couponList.get(position).getString("min_amt") +
                        "元-" + this.activity.couponList.get(position).getString("max_amt") + "元");
            }
            holder.expiry.setText("有效期至" + this.activity.couponList.get(position).getString("end_time"));

            // Status text, red colour and use time are set on every row, because each coupon shown
            // here has already been used.
            holder.status.setText("已使用");
            holder.status.setTextColor(activity.getResources().getColor(R.color.textRed));
            holder.useTime.setVisibility(View.VISIBLE);
            holder.useTime.setText("使用时间" + this.activity.couponList.get(position).getString("use_time"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
