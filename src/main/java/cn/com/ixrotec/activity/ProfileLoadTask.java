/*
 * Loads the saved profile with fun_code 20036cb through HttpSender.postEncrypted, a blocking call
 * kept off the UI thread. The parsed reply goes out as what 1, which ProfileUpdateHandler treats
 * as loaded profile data.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [修改个人信息页面加载数据线程]
 * 回复以 what 1（requestCodeUpdate）交给 activity.handler；回复不是 JSON 时 obj 为 null。
 */
class ProfileLoadTask implements Runnable {
	final VipXiuGaiGeRenXinXiActivity activity;
	JSONObject result;

	ProfileLoadTask(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20036cb");
		params.put("plateform_mark", "3");
		String response = new HttpSender(activity).postEncrypted(
				"http://app-server.example/app.html", params, "UTF-8");
		System.out.println("个人信息返回数据" + response);
		// If parsing fails, the message still goes out with a null obj.
		try {
			result = new JSONObject(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
