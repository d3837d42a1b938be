/*
 * Sends fun_code 20041cb through HttpSender.postEncrypted, a blocking call that must stay off the
 * UI thread, and passes the parsed reply to VipXingyunlunActivity's handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [幸运轮加载抽奖次数线程] 回复带 lotteryCount（剩余抽奖次数）。
 * 回复以 what 20041 交给 activity.handler；回复不是 JSON 时 obj 为 null。
 */
class LotteryCountRequestTask implements Runnable {
	final VipXingyunlunActivity activity;
	JSONObject result;

	LotteryCountRequestTask(VipXingyunlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20041cb");
		params.put("plateform_mark", "3");
		String response = new HttpSender(activity).postEncrypted(
				"http://app-server.example/app.html", params, "UTF-8");
		System.out.println("幸运轮抽奖次数返回数据" + response);
		// Parse failures are only logged, so the handler still receives what 20041 with a null obj
		// and must test for it.
		try {
			result = new JSONObject(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 20041;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
