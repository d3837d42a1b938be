/*
 * Requests the payment records with fun_code 20034cb through HttpSender.postEncrypted and passes
 * the parsed JSONObject to VipZhifuTixianChaxunActivity's handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

/**
 * Runs off the main thread. The reply goes to the activity's handler as what 1, and obj stays null
 * when the body does not parse as JSON.
 */
class PaymentRecordTask implements Runnable {

	final VipZhifuTixianChaxunActivity activity;
	/**
	 * Holds the parsed reply and stays null unless parsing succeeds.
	 */
	JSONObject result;

	PaymentRecordTask(VipZhifuTixianChaxunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20034cb");
		params.put("plateform_mark", "3");

		HttpSender http = new HttpSender(activity);
		String body = http.postEncrypted("http://app-server.example/app.html",
				params, "UTF-8");
		System.out.println("支付记录返回数据" + body);

		try {
			result = new JSONObject(body);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Message.obtain reuses a pooled Message instead of allocating a new one. The handler then
		// processes it on its own looper thread.
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
