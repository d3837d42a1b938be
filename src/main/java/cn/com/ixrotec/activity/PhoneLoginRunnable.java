/*
 * Checks the entered phone number with the server on a worker thread. It reads resp_code, resp_msg
 * and viewOpt into a LoginResult stored on the activity. It then signals message 200 with no
 * payload, so the handler must read activity.loginApi rather than msg.obj. Any failure, from the
 * request to a missing field, replaces the result with a network-failure message.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;
import cn.com.ixrotec.bean.LoginResult;

/**
 * [输入用户手机号--登录验证线程]
 */
class PhoneLoginRunnable implements Runnable {
	final VipInputPhoneActivity activity;
	PhoneLoginRunnable(VipInputPhoneActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		//初始化http数据请求者
		HttpSender httpSender=new HttpSender(activity);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fun_code", "20002cb");
		parameters.put("plateform_mark", "3");
		parameters.put("mobile", activity.phoneNumber);
		//发送请求，解析接口返回的数据 
		String httpresult= httpSender.sendRequest("https://app-server.example/app.html", parameters, "UTF-8");
		System.out.println("登录接口返回数据"+httpresult);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(httpresult);
			String resp_code = jsonObject.getString("resp_code");
			String resp_msg = jsonObject.getString("resp_msg");
			String viewOpt  = jsonObject.getString("viewOpt");
			// loginApi is written on this worker thread and read by the handler after the message
			// is delivered.
			activity.loginApi = new LoginResult(resp_code,resp_msg,viewOpt);
			System.out.println(activity.loginApi.toString());
		} catch (Exception e) {
			e.printStackTrace();
			// The empty code and viewOpt mark the failure; only resp_msg carries text.
			activity.loginApi = new LoginResult("", "网络请求失败，请检查网络", "");
		}
		//发送消息通知界面
		Message msg=new Message();
		msg.what=200;
		// Sent on every path, so the handler always finds loginApi set.
		activity.handler.sendMessage(msg);  
	}	
	}
