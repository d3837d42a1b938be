/*
 * Sends the chosen lucky day to the server on a worker thread. It posts the parsed reply to
 * dataHandler as message 20048, where LuckDayHandler shows the outcome.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [选择加息日修改线程类]
 * [修改用户加息日]
 */
class LuckDaySaveRunnable implements Runnable{
	final VipJiaxinriActivity activity;
	JSONObject result;
	LuckDaySaveRunnable(VipJiaxinriActivity activity){
		this.activity=activity;
	}

	@Override
	public void run() {
		//初始化http数据请求者
		HttpSender httpSender=new HttpSender(activity);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fun_code", "20048cb");
		parameters.put("plateform_mark", "3");
		// luckDay is read when run executes, so it sends whatever the picker or the load last
		// stored there.
		parameters.put("luckDay", activity.luckDay);

		//发送请求，解析接口返回的数据 
		String httpresult= httpSender.sendRequest("http://app-server.example/app.html", parameters,"UTF-8");
		System.out.println("修改加息日接口返回数据"+httpresult);
		//串接json数据流
		try {
			// On a parse failure result keeps its prior value, null for a fresh runnable, and the
			// handler then reports a network failure.
			result = new JSONObject(httpresult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//发送消息通知界面
		Message msg = new Message();
		msg.what = 20048;
		msg.obj = result;
		// The message is sent on every path, so the screen always gets an answer.
		activity.dataHandler.sendMessage(msg);
	}
	
	}
