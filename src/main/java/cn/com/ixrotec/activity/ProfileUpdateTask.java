/*
 * Builds the request from the activity's state at the moment run() executes, so
 * selectedOccupation, selectedIncome and the four edit fields must be filled before the task
 * starts. The reply is parsed into result and sent on even when parsing fails; in that case the
 * message carries a null obj.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [修改个人信息提交线程]
 * 提交两个下拉框的选择与四个输入框的内容，回复以 what 2（requestCodeSave）交给 activity.handler。
 */
class ProfileUpdateTask implements Runnable {
	final VipXiuGaiGeRenXinXiActivity activity;
	/**
	 * Parsed reply. It stays null when the response is not valid JSON, and that null is what the
	 * handler then receives.
	 */
	JSONObject result;

	ProfileUpdateTask(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20037cb");
		params.put("plateform_mark", "3");
		params.put("occupation", activity.selectedOccupation);
		params.put("income", activity.selectedIncome);
		params.put("company_name", activity.companyNameEdit.getText().toString());
		params.put("location", activity.locationEdit.getText().toString());
		params.put("brand", activity.brandEdit.getText().toString());
		params.put("canteen", activity.canteenEdit.getText().toString());
		// postEncrypted returns the reply body as a string, which is logged and parsed right
		// after.
		String response = new HttpSender(activity).postEncrypted(
				"http://app-server.example/app.html", params, "UTF-8");
		System.out.println("修改个人信息返回数据" + response);
		try {
			result = new JSONObject(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 2;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
