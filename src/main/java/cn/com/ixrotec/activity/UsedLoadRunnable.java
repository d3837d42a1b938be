/*
 * Requests the full coupon list with queryStatus ALL through HttpSender.postEncrypted, parses the
 * reply and posts it to the activity's handler as message what 1. Filtering by status happens
 * later in UsedListHandler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** 加载加息券列表数据 */
class UsedLoadRunnable implements Runnable {

	final VipJiaxiquanyishiyongActivity activity;
	JSONObject response;
	
	UsedLoadRunnable(VipJiaxiquanyishiyongActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20040cb");
		params.put("plateform_mark", "3");
		params.put("queryStatus","ALL");
		HttpSender httpSender = new HttpSender(this.activity);
		String result = httpSender.postEncrypted("http://app.example/app.html", params,"UTF-8");
		// A reply that fails to parse leaves response null on a first run, which the handler
		// treats as a network failure.
		try {
			this.response = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Message msg = new Message();
		msg.what = 1;
		msg.obj = this.response;
		this.activity.handler.sendMessage(msg);
	}

}
