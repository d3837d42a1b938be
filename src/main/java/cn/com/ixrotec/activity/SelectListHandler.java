/*
 * Handles the what 1 message from SelectLoadRunnable. A null payload shows a network-failure
 * toast. Otherwise amt_flag and the whole bc_list array are stored on the activity without
 * filtering by status. A non-empty array gets a SelectAdapter and SelectItemClickListener; an
 * empty one hides the list and shows noQuanLayout.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

class SelectListHandler extends Handler {

	final VipJiaxiquanSelectActivity activity;
	
	SelectListHandler(VipJiaxiquanSelectActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			JSONObject json = (JSONObject) msg.obj;
			if (json == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				//获取加息券使用限制标识
				activity.amtFlag = json.getString("amt_flag");
				activity.couponJson = json.getJSONArray("bc_list");
				activity.couponCount = activity.couponJson.length();

				if (activity.couponCount > 0) {
					activity.listView.setAdapter(new SelectAdapter(activity));
					activity.listView.setOnItemClickListener(new SelectItemClickListener(this));
				} else {
					activity.listView.setVisibility(View.GONE);
					activity.noQuanLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
