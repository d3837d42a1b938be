/*
 * Fetches the coupon list off the main thread and hands the outcome to the activity's handler as
 * message 1. It posts the request with fixed parameters and parses the reply into result. It sends
 * the message even when parsing fails, and then obj may be null.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [加息券界面加载数据线程类]
 * [根据用户是否有加息券显示布局--加载数据]
 */
class CouponLoadRunnable implements Runnable{
	final VipJiaXiQuanActivity activity;
	JSONObject result;
	
	CouponLoadRunnable(VipJiaXiQuanActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		//初始化http数据请求者
		HttpSender httpSender=new HttpSender(activity);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fun_code", "20040cb");
		parameters.put("plateform_mark", "3");
		parameters.put("queryStatus", "ALL");
		String httpresult= httpSender.sendRequest("http://app-server.example/app.html", parameters,"UTF-8");
		System.out.println("加息券接口返回数据"+httpresult);
		//串接json数据流
		try {
			// If parsing throws, result keeps its prior value, which is null for a fresh runnable.
			result = new JSONObject(httpresult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//发送消息通知界面
		Message msg=new Message();
		msg.what=1;
		msg.obj=result;
		// what 1 must match the check in CouponHandler.handleMessage, or the reply is ignored.
		activity.handler.sendMessage(msg);  
	}
	
	}
