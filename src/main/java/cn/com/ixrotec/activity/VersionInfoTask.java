/*
 * Fetches version info with fun_code 20049cb through HttpSender.postEncrypted, parses the reply
 * into the result field and sends it to activity.handler as message 20049. If parsing fails on a
 * first run, result stays null, which VersionCheckHandler reports as a network failure.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 检查版本信息的请求逻辑
 * 
 */
class VersionInfoTask implements Runnable {

	final VipHomePageActivity activity;
	JSONObject result;

	VersionInfoTask(VipHomePageActivity homePageActivity) {
		activity = homePageActivity;
	}

	public void run() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("fun_code", "20049cb"); // 接口编码
		map.put("plateform_mark", "3");// 平台标识

		HttpSender httpSender = new HttpSender(activity);
		String returnData = httpSender.postEncrypted("http://api.example/app.html",
				map, "UTF-8");
		System.out.println("更新版本信息接口返回数据" + returnData);
		// 解析返回数据
		try {
			result = new JSONObject(returnData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Message.obtain reuses a pooled message instead of allocating a new one.
		Message msg = Message.obtain();
		msg.what = 20049;
		msg.obj = result;
		activity.handler.sendMessage(msg);

	}
}
