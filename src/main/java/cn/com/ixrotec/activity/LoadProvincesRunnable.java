/*
 * Requests the province and city code list and sends its "provinces" array to activity.bankHandler
 * with what 20019. WithdrawHandler builds the province spinner from that array, and
 * ProvinceSelectedListener later reads each entry's "cities".
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import cn.com.ixrotec.http.HttpSender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadProvincesRunnable implements Runnable {
	final VipQianBaoTiXianActivity activity;
	JSONArray provinces;
	LoadProvincesRunnable(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("fun_code", "20019cb");
		param.put("plateform_mark", "3");
		param.put("list_own", "1");
		HttpSender sender = new HttpSender(activity);
		String result = sender.postEncrypted("http://v.backend.example/app.html", param, "UTF-8");
		System.out.println("连连省市编码列表接口返回数据" + result);
		try {
			JSONObject response = new JSONObject(result);
			provinces = response.getJSONArray("provinces");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = Message.obtain();
		message.what = 20019;
		// If the request or parse fails, obj is whatever provinces held before, which is null on a
		// first run.
		message.obj = provinces;
		activity.bankHandler.sendMessage(message);
	}
}
