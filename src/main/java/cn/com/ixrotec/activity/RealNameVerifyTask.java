/*
 * Sends the real name, ID number and phoneNumber held by VipRealNameTestifyActivity through
 * HttpSender.postEncrypted. It stores resp_code and resp_msg as a VerifyCodeResult on the
 * activity, then always sends message 100 to testifyHandler. The result travels through the
 * activity field, not the message, so the field must be written before the send.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.bean.VerifyCodeResult;
import cn.com.ixrotec.http.HttpSender;

class RealNameVerifyTask implements Runnable {
	final VipRealNameTestifyActivity activity;

	RealNameVerifyTask(VipRealNameTestifyActivity vipreal) {
		activity = vipreal;
	}

	public void run() {
		Map map = new HashMap();
		map.put("fun_code", "20006cb");
		map.put("plateform_mark", "3");
		map.put("real_name", activity.realName);
		map.put("identity_card", activity.idNumber);
		map.put("mobile", activity.phoneNumber);
		String response = (new HttpSender(activity)).postEncrypted("http://api.example/app.html", map, "UTF-8");
		System.out.println((new StringBuilder("实名认证接口返回数据")).append(response).toString());
		try {
			JSONObject json = new JSONObject(response);
			String respCode = json.getString("resp_code");
			String respMsg = json.getString("resp_msg");
			// verifyResult is replaced only when both keys parse. A malformed reply or a missing
			// key leaves the previous value in place.
			activity.verifyResult = new VerifyCodeResult(respCode, respMsg);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// The message is sent even when parsing failed, so the handler always runs once per
		// request.
		Message message = new Message();
		message.what = 100;
		activity.testifyHandler.sendMessage(message);
	}
}
