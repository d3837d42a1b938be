/*
 * List adapter for payment records held by VipZhifuTixianChaxunActivity. getCount reports the
 * activity's paymentPage value, and getView fills a row with four strings read from the JSONObject
 * at that position in paymentRecords. Rows use a view holder: each newly inflated row looks up its
 * TextViews once and keeps them in its tag, and recycled rows reuse them.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONObject;

class PaymentRecordAdapter extends BaseAdapter {
	final VipZhifuTixianChaxunActivity activity;

	PaymentRecordAdapter(VipZhifuTixianChaxunActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// 滚动记录的时候，会调用此方法更新
		return activity.paymentPage;
	}

	@Override
	public Object getItem(int position) {
		// Always null, so row data must be read from activity.paymentRecords rather than through
		// getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentRecordHolder holder;
		// A null convertView means no recycled row is available, so a row is inflated and its
		// holder is built and stored as its tag.
		if (convertView == null) {
			holder = new PaymentRecordHolder(activity);
			// 优化步骤1
			convertView = View.inflate(activity,
					R.layout.vip_activity_zhifujiluchaxun_item, null);
			holder.cardNoView = (TextView) convertView
					.findViewById(R.id.card_no_des_tv);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.payAmount_des_tv);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.zfdate_tv);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.zfStatus_des_tv);

			// 优化步骤2，对这个holder进行改造，然后存入view
			convertView.setTag(holder);
		} else {
			// 优化步骤3，从view中取出已经存在的holder
			holder = (PaymentRecordHolder) convertView.getTag();
		}

		// 以下的耗时也会对listView滚动有影响
		// 操作步骤仅仅是为holder对象填充值
		try {

			// Each getString throws if its key is missing, and the catch stops filling at that
			// point. For example, a record without payAmount_des leaves the amount, date and
			// status views with their earlier text.
			holder.cardNoView.setText(((JSONObject) activity.paymentRecords
					.get(position)).getString("card_no_des"));
			holder.amountView.setText(((JSONObject) activity.paymentRecords
					.get(position)).getString("payAmount_des"));
			holder.dateView.setText(((JSONObject) activity.paymentRecords
					.get(position)).getString("zfdate"));
			holder.statusView.setText(((JSONObject) activity.paymentRecords
					.get(position)).getString("zfStatus_des"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
