/*
 * Background job that fetches payment details for activity.productCode. It posts three messages to
 * the activity's handler, in this order: 1 with the whole reply, 2 with its fyInfo object and 3
 * with its bankList array.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class ProductInfoLoader implements Runnable {

	final VipSelectPayWay activity;

	ProductInfoLoader(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	JSONObject response, fyInfo;

	JSONArray bankList;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<>();
		params.put("fun_code", "20014cb");
		params.put("plateform_mark", "3");
		params.put("product_code", activity.productCode);
		System.out.println("支付产品的编码" + activity.productCode);
		String strResult = new HttpSender(activity).postEncrypted(
				"http://v.payserver.example/app.html", params, "UTF-8");
		System.out.println("支付接口返回数据" + strResult);
		try {

			// Parsing stops at the first failure, so a reply without fyInfo still sets response
			// but leaves fyInfo and bankList null; all three messages are sent either way.
			response = new JSONObject(strResult);
			fyInfo = new JSONObject(strResult).getJSONObject("fyInfo");
			bankList = new JSONObject(strResult).getJSONArray("bankList");

		} catch (Exception e) {
			e.printStackTrace();
		}

		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = response;
		activity.handler.sendMessage(msg);

		Message fyInfoMsg = Message.obtain();
		fyInfoMsg.what = 2;
		fyInfoMsg.obj = fyInfo;
		activity.handler.sendMessage(fyInfoMsg);

		Message bankListMsg = Message.obtain();
		bankListMsg.what = 3;
		bankListMsg.obj = bankList;
		activity.handler.sendMessage(bankListMsg);
	}
}
