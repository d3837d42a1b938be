/*
 * Receives the credit list reply and stores its bus_borrower_list array and that array's length on
 * the activity. It then installs a fresh adapter and item click listener on the list view.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

/**进入到VipCreditInfoRequest 请求数据，返回数据解析到。 界面的构建在这里
 *  VipCreditInfoItemClickListener listview的点击事件*/
class VipCreditInfoHandler extends Handler {
	
	final VipCreditInfoActivity activity;
	VipCreditInfoHandler(VipCreditInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		final JSONObject obj = (JSONObject) msg.obj;
		// A null reply, meaning parsing failed, shows a network toast and leaves the list
		// untouched.
		if (obj == null) {
			Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		// If the array is missing, creditList and count keep their earlier values, and the adapter
		// is still installed over them.
		try {
			activity.creditList = obj.getJSONArray("bus_borrower_list");
			activity.count = activity.creditList.length();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.creditInfoLv.setAdapter(new VipCreditInfoAdapter(activity));
		activity.creditInfoLv.setOnItemClickListener(new VipCreditInfoItemClickListener(this));
		
	}
}
