/*
 * Feeds the credit info list view from the activity's creditList JSON array, one row per entry,
 * with the row count taken from the activity's count field. Rows are recycled through a view
 * holder kept in each view's tag. Each bind reads the loanee name, matched amount and repay start
 * time directly from the JSON entry at that position.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONObject;

class VipCreditInfoAdapter extends BaseAdapter {

	final VipCreditInfoActivity activity;
	
	@Override
	public int getCount() {
		// The handler sets count from creditList's length right after assigning the array, so the
		// two stay in step.
		return activity.count;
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
		VipCreditInfoViewHolder holder = null;
		// A new row is inflated and its three text views are looked up once, while recycled rows
		// take the holder back from the tag.
		if (convertView == null) {
			holder = new VipCreditInfoViewHolder(activity);
			convertView = View.inflate(activity, R.layout.vip_activity_credit_info_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.loanee_name_tv);
			holder.amountView = (TextView) convertView.findViewById(R.id.match_amount_tv);
			holder.repayTimeView = (TextView) convertView.findViewById(R.id.start_repay_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (VipCreditInfoViewHolder) convertView.getTag();
		}
		
		try {
			holder.nameView.setText(((JSONObject) activity.creditList.get(position)).getString("loanee_name"));
			holder.amountView.setText(((JSONObject) activity.creditList.get(position)).getString("match_amount"));
			// substring(0, 10) keeps the first ten characters of the start time. If any lookup
			// throws, it is logged and the later text views keep what the recycled row showed.
			holder.repayTimeView.setText(((JSONObject) activity.creditList.get(position)).getString("start_repay_time").substring(0, 10));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	VipCreditInfoAdapter(VipCreditInfoActivity activity) {
		this.activity = activity;
	}
	
}
