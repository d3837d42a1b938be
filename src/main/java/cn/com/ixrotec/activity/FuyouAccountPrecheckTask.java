/*
 * Background task that makes an encrypted post with fun_code 20021cb, parses the reply as JSON and
 * passes it to the activity's handler as message 1. It runs off the UI thread, so the result
 * reaches the UI only through the handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class FuyouAccountPrecheckTask implements Runnable {
	final VipAppendFuyouUserActivity owner;

	FuyouAccountPrecheckTask(VipAppendFuyouUserActivity owner) {
		this.owner = owner;
	}

	JSONObject result;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20021cb");
		params.put("plateform_mark", "3");

		HttpSender http = new HttpSender(owner);
		String body = http.postEncrypted("http://api.example/app.html", params,
				"UTF-8");
		System.out.println("注册富有账户前接口返回数据" + body);
		// 初始化完毕了处理

		try {

			// If the body is null or not JSON, the exception is printed and result stays null, so
			// the handler gets a null obj.
			result = new JSONObject(body);

		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = result;
		owner.handler.sendMessage(msg);

	}

}
