/*
 * Background task that makes an encrypted post with fun_code 20018cb, takes the bankCodes array
 * from the JSON reply and sends it to the activity's handler as message 2.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONArray;
import org.json.JSONObject;

class FuyouBankListTask implements Runnable {
	final VipAppendFuyouUserActivity owner;

	FuyouBankListTask(VipAppendFuyouUserActivity owner) {
		this.owner = owner;
	}

	JSONArray bankCodes;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20018cb");
		params.put("plateform_mark", "3");

		HttpSender http = new HttpSender(owner);
		String body = http.postEncrypted("http://api.example/app.html", params,
				"UTF-8");
		System.out.println("富友注册银行列表接口返回数据" + body);
		// 初始化完毕了处理

		try {
			JSONObject resultJson = new JSONObject(body);
			// getJSONArray throws when the key is missing or is not an array. The catch then
			// leaves bankCodes null, and the message still goes out with a null obj.
			bankCodes = resultJson.getJSONArray("bankCodes");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 2;
		msg.obj = bankCodes;
		owner.handler.sendMessage(msg);

	}

}
