/*
 * Runs in the background to send VipAppendBankCardActivity's bankCardNo through
 * HttpSender.postEncrypted, then parses the reply as JSON and posts it to the activity's handler
 * as message 1. The activity must set bankCardNo before the task runs.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class AddBankCardTask implements Runnable {
	final VipAppendBankCardActivity activity;
	JSONObject result;

	AddBankCardTask(VipAppendBankCardActivity vipappendbankcardactivity) {
		activity = vipappendbankcardactivity;
	}

	public void run() {
		Map map = new HashMap();
		map.put("fun_code", "20017cb");
		map.put("plateform_mark", "3");
		map.put("card_no", activity.bankCardNo);
		String response = (new HttpSender(activity)).postEncrypted(
				"http://api.example/app.html", map, "UTF-8");
		System.out.println((new StringBuilder("添加银行卡接口返回数据"))
				.append(response).toString());
		try {
			// A reply that is not valid JSON leaves result unchanged, and the message is still
			// sent, so the handler always gets a reply.
			result = new JSONObject(response);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		Message message = Message.obtain();
		message.what = 1;
		message.obj = result;
		activity.handler.sendMessage(message);
	}
}
