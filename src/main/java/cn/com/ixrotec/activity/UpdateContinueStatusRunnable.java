/*
 * Posts orderNo and activity.continueStatus under the key continueStatus, with fun_code 20025cb.
 * The status is A01, B01 or B02, set by the radio group or by the loaded details. The parsed reply
 * goes to activity.detailHandler as what 2 for OrderDetailsHandler to show.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class UpdateContinueStatusRunnable implements Runnable {
	
	final VipOrderDetailsActivity activity;
	
	UpdateContinueStatusRunnable(VipOrderDetailsActivity activity){
		this.activity = activity;
	}
	
	JSONObject response;

	@Override
	public void run() {
		Map<String, String> map = new HashMap<String, String>();
        
		map.put("fun_code", "20025cb");
        map.put("plateform_mark", "3");
        map.put("order_no", activity.orderNo);
        map.put("continueStatus", activity.continueStatus);
        System.out.println("普通产品修改后的续投方式" + activity.continueStatus);
        
        HttpSender sender = new HttpSender(activity);
        String responseStr = sender.postEncrypted("http://v.finance.example/app.html", map, "UTF-8");
        
        System.out.println("普通产品续投方式返回数据" + responseStr);
        
        // On a parse failure, response keeps its earlier value. With no reply object, the
        // handler's getString throws inside its catch and no dialog appears.
        try {
			response = new JSONObject(responseStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        Message message = Message.obtain();
        message.what = 2;
        message.obj = response;
        activity.detailHandler.sendMessage(message);
	}
	
}
