/*
 * Fetches the user's lucky day on a worker thread and posts the parsed reply to dataHandler as
 * message 20047. A failed parse leaves result null, which LuckDayHandler reports as a network
 * failure.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [我的加息日界面加载数据线程类]
 * [从接口返回数据加载]
 */
class LuckDayLoadRunnable implements Runnable{
	final VipJiaxinriActivity activity;
	JSONObject result;
	
	LuckDayLoadRunnable(VipJiaxinriActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		//初始化http数据请求者
		HttpSender httpSender=new HttpSender(activity);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fun_code", "20047cb");
		parameters.put("plateform_mark", "3");
		//发送请求，解析接口返回的数据 
		String httpresult= httpSender.sendRequest("http://app-server.example/app.html", parameters,"UTF-8");
		System.out.println("获取用户加息日接口返回数据"+httpresult);
		//串接json数据流
		try {
			result = new JSONObject(httpresult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//发送消息通知界面
		Message msg=new Message();
		// 20047 selects the load branch in LuckDayHandler; 20048 is used by the save.
		msg.what=20047;
		msg.obj=result;
		activity.dataHandler.sendMessage(msg);
	}
	
	}
