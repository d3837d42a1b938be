/*
 * Requests the prize and delivery details for VipQuerenShouhuoActivity in the background. It posts
 * the parsed reply to addressHandler as message 20044, where ConfirmAddressHandler fills the
 * screen and only then enables the reset and confirm buttons. The request carries only fun_code
 * and plateform_mark, with no user field.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class PrizeInfoLoader implements Runnable {
	final VipQuerenShouhuoActivity activity;
	JSONObject result;

	PrizeInfoLoader(VipQuerenShouhuoActivity vipquerenshouhuoactivity) {
		activity = vipquerenshouhuoactivity;
	}

	public void run() {
		Map map = new HashMap();
		map.put("fun_code", "20044cb");
		map.put("plateform_mark", "3");
		String response = (new HttpSender(activity)).postEncrypted(
				"http://api.example/app.html", map, "UTF-8");
		System.out.println((new StringBuilder("确认中奖信息页面接口返回数据"))
				.append(response).toString());
		try {
			// If parsing fails, result keeps its previous value and is still posted.
			result = new JSONObject(response);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		Message message = new Message();
		message.what = 20044;
		message.obj = result;
		activity.addressHandler.sendMessage(message);
	}
}
