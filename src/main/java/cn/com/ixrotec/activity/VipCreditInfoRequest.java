/*
 * Runs as a Runnable that posts the activity's order number with fixed function and platform
 * parameters. It forwards the parsed reply to the activity's handler. The message keeps the
 * default what of 0, which the handler does not check.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class VipCreditInfoRequest implements Runnable {

	final VipCreditInfoActivity activity;

	JSONObject response;

	VipCreditInfoRequest(final VipCreditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Map<String, String> param = new HashMap<String, String>();
		param.put("fun_code", "20039cb");
		param.put("plateform_mark", "3");
		param.put("order_no", activity.orderNo);
		final HttpSender sender = new HttpSender(activity);
		final String result = sender.postEncrypted("http://v.example/app.html", param, "UTF-8");
		System.out.println("债权信息返回数据"+result);
		
		// A reply that cannot be parsed leaves response null on a fresh instance, and the handler
		// turns that into a network toast.
		try {
			response = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Message message = Message.obtain();
		message.obj = response;
		activity.handler.sendMessage(message);
	}
}
