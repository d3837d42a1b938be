/*
 * Background task that collects the activity's selected city and bank codes plus the text of two
 * EditTexts. It posts them encrypted with fun_code 20020cb and sends the parsed JSON reply to the
 * activity's handler as message 4.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class FuyouUserSubmitTask implements Runnable {
	final FuyouUserSubmitListener owner;

	FuyouUserSubmitTask(FuyouUserSubmitListener owner) {
		this.owner = owner;
	}

	JSONObject result;

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20020cb");
		params.put("plateform_mark", "3");
		// cityCode and bankCode are read as they stand when the task runs. HashMap accepts null
		// values, so an unset code goes into the map as null.
		params.put("city_id", owner.activity.cityCode);
		params.put("parent_bank_id", owner.activity.bankCode);
		params.put("bank_nm", owner.activity.bankKaihuNameEt.getText()
				.toString());
		params.put("capAcntNo", owner.activity.bankCardNumberEt.getText()
				.toString());

		HttpSender http = new HttpSender(owner.activity);
		String body = http.postEncrypted("http://api.example/app.html", params,
				"UTF-8");
		System.out.println("注册富有返回数据" + body);
		// 初始化完毕了处理

		try {

			// A null or non-JSON body leaves result null, and message 4 then carries a null obj.
			result = new JSONObject(body);

		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 4;
		msg.obj = result;
		owner.activity.handler.sendMessage(msg);

	}

}
