/*
 * Posts an encrypted request for the withdrawal page data of activity.orderNo. It hands the parsed
 * JSON to activity.bankHandler with what 20029, which WithdrawHandler uses to fill the bank card
 * views and keep the token.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class BankInfoRunnable implements Runnable {
	final VipQianBaoTiXianActivity activity;
	JSONObject response;
	BankInfoRunnable(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	/**
	 * 请求提现页面信息，结果交给处理类
	 */
	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("fun_code", "20029cb");
		param.put("plateform_mark", "3");
		param.put("order_no", activity.orderNo);
		HttpSender sender = new HttpSender(activity);
		String result = sender.postEncrypted("http://v.backend.example/app.html", param, "UTF-8");
		System.out.println("普通订单连连提现页面接口返回数据" + result);
		try {
			response = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = Message.obtain();
		message.what = 20029;
		// If parsing fails, obj is whatever response held before, which is null on a first run.
		message.obj = response;
		activity.bankHandler.sendMessage(message);
	}
}
