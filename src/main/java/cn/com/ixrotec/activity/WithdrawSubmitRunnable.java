/*
 * Submits a withdrawal with a 20033cb request. The request carries the chosen card, the entered
 * pay password and branch name, the selected province and city codes, and the token. It then posts
 * the parsed reply to the select-bank screen's handler as message 20033 for BankSelectHandler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class WithdrawSubmitRunnable implements Runnable {
	final VipTiXianSelectBankActivity activity;
	JSONObject response;
	WithdrawSubmitRunnable(VipTiXianSelectBankActivity activity){
		this.activity=activity;
	}
	//提现提交 20033cb
	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20033cb");
		params.put("plateform_mark", "3");
		params.put("id", activity.userId);
		params.put("card_no", activity.cardNo);
		params.put("payPassword", activity.withdrawPwdEdit.getText().toString());
		params.put("brabank_name", activity.branchNameEdit.getText().toString());
		params.put("isInBankWhiteList", "true");//是否在银行白名单内
		// The placeholders give "0".
		params.put("province_code", activity.provinceCode);//省市
		params.put("city_code", activity.cityCode);//市区
		params.put("token", activity.token);
		HttpSender httpSender = new HttpSender(activity);
		String resStr = httpSender.postEncrypted("https://api.server.example/app.html", params, "UTF-8");
		System.out.println("取现提交接口返回数据"+resStr);
		// If parsing fails, response stays null or as an earlier run left it, and the handler
		// receives that value.
		try {
			response = new JSONObject(resStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 20033;
		msg.obj = response;
	activity.handler.sendMessage(msg);
	}

}
