/*
 * Posts orderNo and activity.changeDate with fun_code 20027cb through HttpSender.postEncrypted,
 * and prints the chosen value and the raw reply. It then parses the reply and sends it to
 * activity.detailHandler as what 4, and OrderDetailsHandler shows its resp_msg.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class SubmitChangeRunnable implements Runnable {
	
	final VipOrderDetailsActivity activity;
	
	SubmitChangeRunnable(VipOrderDetailsActivity activity){
		this.activity = activity;
	}
	
	JSONObject response;

	@Override
	public void run() {
		Map<String, String> map = new HashMap<String, String>();
        
		map.put("fun_code", "20027cb");
        map.put("plateform_mark", "3");
        map.put("order_no", activity.orderNo);
        map.put("change_date", activity.changeDate);
        System.out.println("V活利宝修改后的续投方式" + activity.changeDate);
        
        HttpSender sender = new HttpSender(activity);
        String responseStr = sender.postEncrypted("http://v.finance.example/app.html", map, "UTF-8");
        
        System.out.println("V活利宝续投方式返回数据" + responseStr);
        
        // On a parse failure, response keeps its earlier value, which is null on the first run,
        // and the message is still sent.
        try {
			response = new JSONObject(responseStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        Message message = Message.obtain();
        message.what = 4;
        message.obj = response;
        activity.detailHandler.sendMessage(message);
	}
	
}
