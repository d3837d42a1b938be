/*
 * Submits the withdrawal for activity.orderNo using values gathered on the activity. It posts the
 * parsed reply to activity.bankHandler with what 20030, where WithdrawHandler shows the success
 * page or the server message.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SubmitWithdrawRunnable implements Runnable {
	final VipQianBaoTiXianActivity activity;
	JSONObject response;
	SubmitWithdrawRunnable(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	/**
	 * 提交取现请求，结果交给处理类
	 */
	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("fun_code", "20030cb");
		param.put("plateform_mark", "3");
		param.put("order_no", activity.orderNo);
		param.put("payPassword", activity.withdrawPwdEt.getText().toString());
		param.put("brabank_name", activity.branchNameEt.getText().toString());
		// isInBankWhiteList and token come from the 20029 bank-info reply, and province_code and
		// city_code come from the spinner listeners. Both must have run before a submit carries
		// their values.
		param.put("isInBankWhiteList", activity.isInBankWhiteList);
		param.put("province_code", activity.provinceCode);
		param.put("city_code", activity.cityCode);
		param.put("token", activity.token);
		HttpSender sender = new HttpSender(activity);
		String result = sender.postEncrypted("http://v.backend.example/app.html", param, "UTF-8");
		System.out.println("普通订单连连取现提交接口返回数据" + result);
		try {
			response = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = Message.obtain();
		message.what = 20030;
		message.obj = response;
		activity.bankHandler.sendMessage(message);
	}
}
