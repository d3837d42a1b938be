/*
 * Background task that makes an encrypted post with fun_code 20019cb and list_own 2. It pulls the
 * provinces array from the JSON reply and sends it to the activity's handler as message 3.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONArray;
import org.json.JSONObject;

class FuyouProvinceListTask implements Runnable {
	final VipAppendFuyouUserActivity owner;

	FuyouProvinceListTask(VipAppendFuyouUserActivity owner) {
		this.owner = owner;
	}

	JSONArray provinces;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20019cb");
		params.put("plateform_mark", "3");
		params.put("list_own", "2");

		HttpSender http = new HttpSender(owner);
		String body = http.postEncrypted("http://api.example/app.html", params,
				"UTF-8");
		System.out.println("富友注册省市接口返回数据" + body);
		// 初始化完毕了处理

		try {
			JSONObject resultJson = new JSONObject(body);
			// A missing or non-array provinces key, or an unparsable body, is caught here.
			// provinces then stays null, and message 3 is still sent with a null obj.
			provinces = resultJson.getJSONArray("provinces");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 3;
		msg.obj = provinces;
		owner.handler.sendMessage(msg);

	}

}
