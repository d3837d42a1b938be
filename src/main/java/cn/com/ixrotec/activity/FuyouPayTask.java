/*
 * Background job for the Fuyou payment path. It builds a request from the order fields of
 * VipSelectPayWay plus custName, posts it encrypted through HttpSender and forwards the parsed
 * JSON reply to the activity's handler as message 5. Unlike BankCardPayTask, it sends no card id,
 * card number, bank code or agreement number.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class FuyouPayTask implements Runnable {

	final VipSelectPayWay activity;

	FuyouPayTask(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	JSONObject response;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<>();
		params.put("fun_code", "20016cb");
		params.put("plateform_mark", "3");
		params.put("token", activity.token);
		params.put("product_code", activity.productCode);
		params.put("type_value", activity.typeValue);
		params.put("money_order", activity.moneyOrder);
		params.put("continue_status", activity.profitTime);
		params.put("holding_period", activity.holdingPeriod);
		params.put("isWealPro", activity.isWeal);
		params.put("cust_nm", activity.custName);

		System.out.println(activity.productCode
				+ "==" + activity.typeValue + "==" + activity.moneyOrder + "=="
				+ activity.profitTime + "==" + activity.holdingPeriod + "=="
				+ activity.isWeal + "==" + activity.custName);
		String strResult = new HttpSender(activity).postEncrypted(
				"http://v.payserver.example/app.html", params, "UTF-8");
		System.out.println("富友支付接口返回数据" + strResult);
		// A reply that is not valid JSON only prints the stack trace; message 5 is still sent,
		// with obj null.
		try {
			response = new JSONObject(strResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 5;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}

}
