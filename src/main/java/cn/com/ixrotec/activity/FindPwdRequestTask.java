/*
 * Sends the login-password reset request for VipFindPwdActivity and reports the outcome through
 * the activity's handler. It reads codeText, phoneNumber, pwdOneText and the ID number field from
 * the activity and posts them with HttpSender.postEncrypted. It then stores the parsed resp_code
 * and resp_msg in activity.pwdResponse and sends message 200. The handler should read pwdResponse
 * only after that message arrives, because that is when the field is set.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.bean.VerifyCodeResult;
import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 找回登录密码请求任务
 */
class FindPwdRequestTask implements Runnable {

	final VipFindPwdActivity activity;

	FindPwdRequestTask(VipFindPwdActivity findPwdActivity) {
		activity = findPwdActivity;
	}

	public void run() {

		Map<String, String> map = new HashMap<String, String>();

		map.put("fun_code", "20011cb"); // 接口编码
		map.put("plateform_mark", "3");// 平台标识
		map.put("checkCodeType", "1");// 验证码类型
		map.put("checkCode", activity.codeText);// 验证码
		map.put("mobile", activity.phoneNumber);// 手机号
		map.put("login_password", activity.pwdOneText);// 密码
		map.put("Identification", activity.idNumberEdit.getText().toString());// 身份证号码

		HttpSender httpSender = new HttpSender(activity);
		String returnData = httpSender.postEncrypted(
				"https://api.example/app.html", map, "utf-8");
		System.out.println("找回登录密码接口返回数据" + returnData);
		// 解析返回数据
		try {
			JSONObject jsonObject = new JSONObject(returnData);
			String respCode = jsonObject.getString("resp_code");
			String respMsg = jsonObject.getString("resp_msg");
			activity.pwdResponse = new VerifyCodeResult(respCode, respMsg);
		} catch (Exception e) {
			// A non-JSON reply or a missing key still leaves pwdResponse non-null, with an empty
			// code and a network-error message, so the handler always has a result to show.
			e.printStackTrace();
			activity.pwdResponse = new VerifyCodeResult("", "网络请求失败，请检查网络");
		}

		Message msg = new Message();
		msg.what = 200;
		activity.handler.sendMessage(msg);

	}
}
