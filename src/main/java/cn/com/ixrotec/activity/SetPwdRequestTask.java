/*
 * Background job that submits the SMS code, phone number and first password entry from
 * VipSetPwdActivity. It stores the reply in activity.pwdResponse and posts message 200 to
 * SetPwdHandler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.bean.VerifyCodeResult;
import cn.com.ixrotec.http.HttpSender;

class SetPwdRequestTask implements Runnable {

	final VipSetPwdActivity activity;

	SetPwdRequestTask(final VipSetPwdActivity setPwdActivity) {
		activity = setPwdActivity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<>();
		params.put("fun_code", "20005cb");
		params.put("plateform_mark", "3");
		params.put("checkCodeType", "0");
		params.put("checkCode", activity.checkCode);
		params.put("mobile", activity.phoneNumber);
		params.put("login_password", activity.pwdOneText);
		String strResult = new HttpSender(activity).postEncrypted(
				"https://v.payserver.example/app.html", params, "UTF-8");
		System.out.println("设置注册密码接口返回数据" + strResult);
		try {
			JSONObject json = new JSONObject(strResult);
			String respCode = json.getString("resp_code");
			String respMsg = json.getString("resp_msg");
			activity.pwdResponse = new VerifyCodeResult(respCode, respMsg);
		} catch (Exception e) {
			e.printStackTrace();
			// A reply that fails to parse gives an empty code with a network-error text, so the
			// handler shows that text and does not open the next screen.
			activity.pwdResponse = new VerifyCodeResult("", "网络请求失败，请检查网络");
		}

		Message msg = new Message();
		msg.what = 200;
		activity.handler.sendMessage(msg);
	}
}
