/*
 * Posts the new pay password for VipFindTixianPwdActivity with fun_code 20012cb, checkCodeType 2,
 * activity.checkCode, the ID number field and activity.pwdOne. It reads checkCode and pwdOne as
 * SubmitClickListener stored them from the form. It then stores resp_code and resp_msg in
 * activity.resetResult and sends message 200 to activity.handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.bean.VerifyCodeResult;
import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 重置密码的请求任务
 */
class TixianPwdResetTask implements Runnable {

	final VipFindTixianPwdActivity activity;

	TixianPwdResetTask(VipFindTixianPwdActivity findTixianPwdActivity) {
		activity = findTixianPwdActivity;
	}

	public void run() {

		Map<String, String> map = new HashMap<String, String>();

		map.put("fun_code", "20012cb"); // 接口编码
		map.put("plateform_mark", "3");
		map.put("checkCodeType", "2");
		map.put("checkCode", activity.checkCode);// 验证码
		map.put("Identification", activity.idNumberEdit.getText().toString());// 身份证号码
		map.put("pay_password", activity.pwdOne);// 交易密码

		HttpSender httpSender = new HttpSender(activity);
		String returnData = httpSender.postEncrypted("http://api.example/app.html", map,
				"utf-8");
		System.out.println("找回取现密码接口返回数据" + returnData);

		// 解析返回数据
		try {
			JSONObject jsonObject = new JSONObject(returnData);
			String respCode = jsonObject.getString("resp_code");
			String respMsg = jsonObject.getString("resp_msg");
			activity.resetResult = new VerifyCodeResult(respCode, respMsg);
		} catch (Exception e) {
			// On a parse failure resetResult keeps whatever it held before, and message 200 is
			// still sent.
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 200;
		activity.handler.sendMessage(msg);

	}

}
