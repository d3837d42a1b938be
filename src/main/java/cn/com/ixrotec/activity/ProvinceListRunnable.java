/*
 * Fetches the province list with a 20019cb request that sets list_own to 1. It posts only the
 * provinces array to the select-bank screen's handler as message 20019, where BankSelectHandler
 * fills the province spinner.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONArray;
import org.json.JSONObject;

class ProvinceListRunnable implements Runnable {
	final VipTiXianSelectBankActivity activity;
	JSONArray provinces;
	ProvinceListRunnable(VipTiXianSelectBankActivity activity){
		this.activity=activity;
	}
	//获取连连省市编号 20019cb
	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20019cb");
		params.put("plateform_mark", "3");
		params.put("list_own", "1");
		HttpSender httpSender = new HttpSender(activity);
		String resStr = httpSender.postEncrypted("https://api.server.example/app.html", params, "UTF-8");
		System.out.println("连连省市编码列表接口返回数据"+resStr);
		// A parse failure or a missing provinces key leaves provinces null, or as an earlier run
		// left it, and BankSelectHandler then reads that value.
		try {
			JSONObject response=new JSONObject(resStr);
			provinces=response.getJSONArray("provinces");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what=20019;
		msg.obj= provinces;
		activity.handler.sendMessage(msg);
	}

}
