/*
 * Fetches the saved bank cards with a 20031cb request through HttpSender. It posts the parsed
 * reply, or null if parsing fails on a first run, to the list screen's handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class BankListRunnable implements Runnable{
	final VipTiXianBankListActivity activity;
	JSONObject response;
	BankListRunnable(VipTiXianBankListActivity activity){
		this.activity=activity;
	}
	//显示银行卡 20031cb
	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20031cb");
		params.put("plateform_mark", "3");
		HttpSender httpSender = new HttpSender(activity);
		String resStr = httpSender.postEncrypted("https://api.server.example/app.html", params, "UTF-8");
		System.out.println("提现接口返回数据"+resStr);
		try {
			response = new JSONObject(resStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// what must stay 20031, the case BankListHandler handles, because any other code falls to
		// its default branch.
		Message msg = Message.obtain();
		msg.what = 20031;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}

}
