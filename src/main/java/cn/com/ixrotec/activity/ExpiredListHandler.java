/*
 * Receives the response posted by ExpiredLoadRunnable and fills the activity's shared amtFlag,
 * couponList and couponCount fields. Only bc_list entries whose status string is 3 are kept. Then
 * either an ExpiredAdapter is attached or the list is hidden and noQuanLayout shown.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 加息券列表展示 */
class ExpiredListHandler extends Handler {

	final VipJiaxiquanyiguoqiActivity activity;
	
	ExpiredListHandler(VipJiaxiquanyiguoqiActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 1) {
			JSONObject json = (JSONObject) msg.obj;
			// A null payload means no parsed JSON came back, so only a toast is shown and the list
			// is left as it was.
			if (json == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				//获取加息券使用限制标识
				activity.amtFlag = json.getString("amt_flag");
				JSONArray jsonArray = json.getJSONArray("bc_list");
				activity.couponList = new ArrayList<JSONObject>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject tempJson = (JSONObject) jsonArray.get(i);
					if ("3".equals(tempJson.getString("status"))) {
						activity.couponList.add(tempJson);
					}
				}
				//获取加息券数量
				activity.couponCount = activity.couponList.size();

				if (activity.couponCount > 0) {
					activity.listView.setAdapter(new ExpiredAdapter(activity));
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
