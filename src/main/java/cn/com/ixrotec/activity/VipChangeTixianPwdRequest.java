/*
 * Runs as a Runnable that reads the old and new pay passwords from the activity's fields when it
 * runs. It posts them with fixed function and platform parameters and sends the parsed reply to
 * the activity's handler with what 1.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/** 提现修改密码信息。   请求服务器，结果发送给handler。*/
class VipChangeTixianPwdRequest implements Runnable {
	
	final VipChangeTixianPwdActivity activity;
	
	JSONObject response;
	
	VipChangeTixianPwdRequest(final VipChangeTixianPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final Map<String, String> param = new HashMap<String, String>();
		param.put("fun_code", "20010cb");
		param.put("plateform_mark", "3");
		param.put("old_pay_password", activity.tixianOldPwdEt.getText().toString());
		param.put("new_pay_password", activity.tixianNewPwdEt.getText().toString());
		final HttpSender sender = new HttpSender(activity);
		final String result = sender.postEncrypted("http://v.example/app.html", param, "UTF-8");
		System.out.println("修改提现密码返回数据"+result);
		
		// A reply that cannot be parsed leaves response at its earlier value, null on a fresh
		// instance, and the message is still sent with it.
		try {
			response = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		final Message message = Message.obtain();
		message.what = 1;
		message.obj = response;
		activity.handler.sendMessage(message);
	}
}
