/*
 * Fetches the user's exited orders in the background, using the fragment's host activity as the
 * HttpSender context. It posts the parsed reply to qianbaoHandler as message 2. HoldingOrderLoader
 * posts to the same handler as message 1, so the what value is what tells the two replies apart.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class ExitedOrderLoader implements Runnable {
	final VipQianbaoFragment fragment;
	JSONObject result;

	ExitedOrderLoader(VipQianbaoFragment vipqianbaofragment) {
		fragment = vipqianbaofragment;
	}

	public void run() {
		Map map = new HashMap();
		map.put("fun_code", "20023cb");
		map.put("plateform_mark", "3");
		String response = (new HttpSender(fragment.getActivity()))
				.postEncrypted("http://api.example/app.html", map, "UTF-8");
		System.out.println((new StringBuilder("已退出订单返回数据")).append(response)
				.toString());
		try {
			// If parsing fails, result keeps its previous value and is still posted.
			result = new JSONObject(response);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		Message message = Message.obtain();
		message.what = 2;
		message.obj = result;
		fragment.qianbaoHandler.sendMessage(message);
	}
}
