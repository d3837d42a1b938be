/*
 * Fills the prize-history list from the activity's winRecords JSON array, with one row per record.
 * Three fields of each record are shown. The row count comes from recordCount, which
 * PrizeHistoryHandler sets from the array length before it creates this adapter. Rows are recycled
 * through a PrizeViewHolder stored as the view tag.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

class PrizeAdapter extends BaseAdapter {
    final VipLishizhongjiangjiluActivity activity;

    PrizeAdapter(VipLishizhongjiangjiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Matches winRecords.length() because the handler sets both together.
        return this.activity.recordCount;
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
        PrizeViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows use the cached
        // holder.
        if (convertView == null) {
            holder = new PrizeViewHolder(this.activity);

            convertView = View.inflate(this.activity, R.layout.vip_activity_lishizhongjiangjilu_item, null);
            holder.pointName = (TextView) convertView.findViewById(R.id.point_name_tv);
            holder.expAddress = (TextView) convertView.findViewById(R.id.exp_address_tv);
            holder.createDate = (TextView) convertView.findViewById(R.id.create_date_tv);

            convertView.setTag(holder);
        } else {
            holder = (PrizeViewHolder) convertView.getTag();
        }

        try {
            // A record that lacks a key throws and is caught, so that row keeps whatever text a
            // recycled view had for the remaining fields.
            holder.pointName.setText(this.activity.winRecords.getJSONObject(position).getString("point_name"));
            holder.expAddress.setText(this.activity.winRecords.getJSONObject(position).getString("exp_address"));
            holder.createDate.setText(this.activity.winRecords.getJSONObject(position).getString("create_date"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
