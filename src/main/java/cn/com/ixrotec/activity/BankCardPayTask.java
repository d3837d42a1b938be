/*
 * Background job for a bank card payment. It copies the order, card and agreement fields from
 * VipSelectPayWay into a request map and posts it through HttpSender.postEncrypted. It then parses
 * the reply as JSON and hands the result to the activity's handler as message 4. The activity must
 * fill those fields before the thread starts, because they are read only once, here.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class BankCardPayTask implements Runnable {

	final VipSelectPayWay activity;

	BankCardPayTask(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	/**
	 * Stays null when the reply cannot be parsed, so the handler then gets a null obj with message
	 * 4.
	 */
	JSONObject response;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<>();
		params.put("fun_code", "20015cb");
		params.put("plateform_mark", "3");
		params.put("token", activity.token);
		params.put("product_code", activity.productCode);
		params.put("type_value", activity.typeValue);
		params.put("money_order", activity.moneyOrder);
		params.put("continue_status", activity.profitTime);
		params.put("id", activity.cardId);
		params.put("card_no", activity.cardNo);
		params.put("bank_code", activity.bankCode);
		params.put("no_agree", activity.noAgree);
		params.put("holding_period", activity.holdingPeriod);
		params.put("isWealPro", activity.isWeal);

		System.out.println(activity.productCode
				+ "==" + activity.typeValue + "==" + activity.moneyOrder + "=="
				+ activity.profitTime + "==" + activity.cardId + "=="
				+ activity.bankCode + "=="
				+ activity.noAgree + "==" + activity.holdingPeriod + "=="
				+ activity.isWeal);
		String strResult = new HttpSender(activity).postEncrypted(
				"http://v.payserver.example/app.html", params, "UTF-8");
		System.out.println("银行卡支付接口返回数据" + strResult);
		try {
			response = new JSONObject(strResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 4;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}

}
