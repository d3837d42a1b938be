/*
 * Requests a verification code for VipFindTixianPwdActivity with fun_code 20004cb, checkCodeType 2
 * and isNeedMobile 0. It parses resp_code and resp_msg into activity.verifyCodeResult and sends
 * message 100 to activity.handler. Setting verifyCodeResult is also what lets SubmitClickListener
 * get past its "get the code first" check.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.bean.VerifyCodeResult;
import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 找回提现密码获取验证码的请求任务
 */
class TixianSendCodeTask implements Runnable {

	final VipFindTixianPwdActivity activity;

	TixianSendCodeTask(VipFindTixianPwdActivity findTixianPwdActivity) {
		activity = findTixianPwdActivity;
	}

	public void run() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("fun_code", "20004cb"); // 接口编码
		map.put("plateform_mark", "3");
		map.put("checkCodeType", "2");
		map.put("isNeedMobile", "0");
		map.put("mobile", activity.phoneNumber);// 手机号

		HttpSender httpSender = new HttpSender(activity);
		String returnData = httpSender.postEncrypted("http://api.example/app.html", map,
				"utf-8");
		System.out.println("验证码接口参数手机号" + activity.phoneNumber);
		System.out.println("验证码接口返回数据" + returnData);
		// 解析返回数据
		try {
			JSONObject jsonObject = new JSONObject(returnData);
			String respCode = jsonObject.getString("resp_code");
			String respMsg = jsonObject.getString("resp_msg");
			activity.verifyCodeResult = new VerifyCodeResult(respCode, respMsg);
		} catch (Exception e) {
			// On any parse failure verifyCodeResult still gets an empty code and a network-error
			// message. TixianPwdResultHandler then toasts that message, and the submit check
			// treats a code as already requested.
			e.printStackTrace();
			activity.verifyCodeResult = new VerifyCodeResult("", "网络请求失败，请检查网络");
		}
		Message msg = new Message();
		msg.what = 100;
		activity.handler.sendMessage(msg);
	}
}
