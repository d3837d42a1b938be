/*
 * Builds the coupon query from the activity's productCode, buyAmount and queryStatus plus fixed
 * fun_code and plateform_mark, and posts it with HttpSender.postEncrypted. It sends the parsed
 * JSON to the activity's handler as message what 1, the code SelectListHandler checks.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** 加载可使用的加息券列表数据 */
class SelectLoadRunnable implements Runnable {

	final VipJiaxiquanSelectActivity activity;
	JSONObject response;
	
	SelectLoadRunnable(VipJiaxiquanSelectActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20040cb");
		params.put("plateform_mark", "3");
		// These three activity fields are read when run starts, so they must be set before the
		// runnable is launched.
		params.put("product_code", activity.productCode);
		params.put("buy_amount", activity.buyAmount);
		params.put("queryStatus", activity.queryStatus);
		HttpSender httpSender = new HttpSender(this.activity);
		String result = httpSender.postEncrypted("http://app.example/app.html", params, "UTF-8");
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
