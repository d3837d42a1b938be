/*
 * Background job that asks the server to send a verification code to activity.phoneNumber. It
 * stores the reply as a VerifyCodeResult in activity.codeResponse, then posts message 100 so
 * SetPwdHandler can show it.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.bean.VerifyCodeResult;
import cn.com.ixrotec.http.HttpSender;

class SendSmsCodeTask implements Runnable {

	final VipSetPwdActivity activity;

	SendSmsCodeTask(final VipSetPwdActivity setPwdActivity) {
		activity = setPwdActivity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<>();
		params.put("fun_code", "20004cb");
		params.put("plateform_mark", "3");
		params.put("checkCodeType", "0");
		params.put("isNeedMobile", "1");
		params.put("mobile", activity.phoneNumber);
		String strResult = new HttpSender(activity).postEncrypted(
				"http://v.payserver.example/app.html", params, "UTF-8");
		System.out.println("验证码接口参数手机号" + activity.phoneNumber);
		System.out.println("验证码接口返回数据" + strResult);
		try {
			JSONObject json = new JSONObject(strResult);
			String respCode = json.getString("resp_code");
			String respMsg = json.getString("resp_msg");
			activity.codeResponse = new VerifyCodeResult(respCode, respMsg);
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse failure, including a missing resp_code or resp_msg, still leaves
			// codeResponse non-null, with an empty code and a network-error text;
			// SetPwdSubmitListener takes that as a code having been requested.
			activity.codeResponse = new VerifyCodeResult("", "网络请求失败，请检查网络");
		}

		Message msg = new Message();
		msg.what = 100;
		activity.handler.sendMessage(msg);
	}
}
