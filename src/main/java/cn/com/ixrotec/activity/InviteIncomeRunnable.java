/*
 * Requests the invite income details with a 20028cb call through HttpSender. It posts the parsed
 * reply, or null if parsing fails on a first run, to the income screen's handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class InviteIncomeRunnable implements Runnable{
	final VipShouYiMingXiActivity activity;
	JSONObject response;
	InviteIncomeRunnable(VipShouYiMingXiActivity activity){
		this.activity=activity;
	}
	//附加收益明细接口 20028cb
	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20028cb");
		params.put("plateform_mark", "3");
		HttpSender httpSender=new HttpSender(activity);
		String resStr=httpSender.postEncrypted("https://api.server.example/app.html", params, "UTF-8");
		System.out.println("附加收益明细接口返回数据"+resStr);
		try{
		response=new JSONObject(resStr);
		}catch (Exception e) {
		e.printStackTrace();
		}
		// what=1 tags this reply for the income screen's handler, which reads msg.obj as the JSON
		// reply.
		Message msg=Message.obtain();
		msg.what=1;
		msg.obj=response;
		activity.handler.sendMessage(msg);
	}

}
