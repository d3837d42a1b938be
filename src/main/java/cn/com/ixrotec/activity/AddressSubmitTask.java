/*
 * Sends the delivery address for VipQuerenShouhuoActivity in the background, then posts the parsed
 * reply to addressHandler as message 20044's companion, message 20045. ConfirmAddressHandler then
 * closes the screen on success.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class AddressSubmitTask implements Runnable {
	final VipQuerenShouhuoActivity activity;
	JSONObject result;

	AddressSubmitTask(VipQuerenShouhuoActivity vipquerenshouhuoactivity) {
		activity = vipquerenshouhuoactivity;
	}

	public void run() {
		Map map = new HashMap();
		map.put("fun_code", "20045cb");
		map.put("plateform_mark", "3");
		// expMobile and expName are set by ConfirmAddressHandler from the 20044 reply, so this
		// task must run after that reply has arrived.
		map.put("exp_mobile", activity.expMobile);
		map.put("exp_name", activity.expName);
		// The address is read from the edit field at send time, so edits made up to the click are
		// included.
		map.put("exp_address", activity.addressEt.getText().toString());
		String response = (new HttpSender(activity)).postEncrypted(
				"http://api.example/app.html", map, "UTF-8");
		System.out.println((new StringBuilder("提交收货地址接口返回数据")).append(response)
				.toString());
		try {
			result = new JSONObject(response);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		Message message = new Message();
		message.what = 20045;
		message.obj = result;
		activity.addressHandler.sendMessage(message);
	}
}
