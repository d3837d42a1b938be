/*
 * Builds a bank card payment request from the add-card screen's fields and posts it through
 * HttpSender. It then parses the reply as JSON and hands it to that screen's handler as message 2.
 * run() waits on the HttpSender call before it sends any message.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class BankCardPayRunnable implements Runnable{
	final VipAppendBankCardActivity activity;
	JSONObject response;
	BankCardPayRunnable(VipAppendBankCardActivity activity){
		this.activity=activity;
	}
	//银行卡支付接口     20015cb
	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20015cb");
		params.put("plateform_mark", "3");
		params.put("token", activity.token);
		params.put("product_code", activity.productCode);
		params.put("type_value", activity.typeValue);
		params.put("money_order", activity.moneyOrder);
		params.put("continue_status", activity.continueStatus);
		params.put("card_no", activity.bankCardNo);
		params.put("bank_code", activity.bankCode);
		params.put("no_agree", activity.noAgree);
		params.put("holding_period", activity.holdingPeriod);
		params.put("isWealPro", activity.isWeal);
		System.out.println(activity.productCode+"=="+activity.typeValue+"=="+activity.moneyOrder+"=="+activity.continueStatus+"=="+activity.bankCode+"=="
				+activity.holdingPeriod+"=="+activity.isWeal);
		HttpSender httpSender = new HttpSender(activity);
		String resStr = httpSender.postEncrypted("https://api.server.example/app.html", params, "UTF-8");
		System.out.println("银行卡支付接口返回数据"+resStr);
		// If parsing throws, the exception is printed and response keeps its earlier value, which
		// is null on a first run. The handler can therefore receive a null obj.
		try {
			response = new JSONObject(resStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Message.obtain takes a pooled Message, and what=2 is the code the receiving handler must
		// match for this reply.
		Message msg=Message.obtain();
		msg.what=2;
		msg.obj=response;
		activity.handler.sendMessage(msg);
	}

}
