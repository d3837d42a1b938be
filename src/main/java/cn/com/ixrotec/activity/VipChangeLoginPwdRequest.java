/*
 * Runs as a Runnable that reads the old and new login passwords from the activity's text fields at
 * run time. It posts them with fixed function and platform parameters and hands the parsed reply
 * to the activity's handler as a what 1 message.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

//修改登录密码的请求服务器端。
class VipChangeLoginPwdRequest implements Runnable {
	
	final VipChangeLoginPwdActivity activity;
	JSONObject response;
	
	VipChangeLoginPwdRequest(VipChangeLoginPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Map<String, String> param = new HashMap<String, String>();
		param.put("fun_code", "20008cb");
		param.put("plateform_mark", "3");
		param.put("old_login_password", activity.loginOldPwdEt.getText().toString());
		param.put("new_login_password", activity.loginNewPwdEt.getText().toString());
		final HttpSender sender = new HttpSender(activity);
		final String result = sender.postEncrypted("https://v.example/app.html", param, "UTF-8");
		System.out.println("修改登录密码返回数据"+result);
		
		// If parsing fails, response keeps its earlier value, null on a fresh instance. The
		// message is sent anyway, and the handler reports null as a network failure.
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
