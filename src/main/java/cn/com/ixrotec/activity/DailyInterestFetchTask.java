/*
 * Sends fun_code 20047cb through HttpSender.sendRequest rather than postEncrypted, and passes the
 * parsed JSON on as a message.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * [购买界面加载加薪日信息线程类]
 * [20047cb 的返回交给购买界面的 handler，what 20047]
 */
class DailyInterestFetchTask implements Runnable{
	final VipBuyProductActivity activity;
	JSONObject result;
	
	DailyInterestFetchTask(VipBuyProductActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		HttpSender httpSender=new HttpSender(activity);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("fun_code", "20047cb");
		parameters.put("plateform_mark", "3");
		String httpresult= httpSender.sendRequest("http://app-server.example/app.html", parameters,"UTF-8");
		System.out.println("购买界面加薪日接口返回数据"+httpresult);
		// A reply that is not JSON is only logged. The message is still sent with a null obj, so
		// the handler must check for it.
		try {
			result = new JSONObject(httpresult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg=new Message();
		msg.what=20047;
		msg.obj=result;
		activity.handler.sendMessage(msg);
	}
	
}
