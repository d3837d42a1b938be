/*
 * Posts orderNo with fun_code 20024cb through HttpSender.postEncrypted and parses the reply as
 * JSON. It then sends the reply to activity.detailHandler as what 1, and OrderDetailsHandler fills
 * the order screen from it.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class LoadOrderDetailsRunnable implements Runnable {
	
	final VipOrderDetailsActivity activity;
	
	LoadOrderDetailsRunnable(VipOrderDetailsActivity activity){
		this.activity = activity;
	}
	
	JSONObject response;

	@Override
	public void run() {
		Map<String, String> map = new HashMap<String, String>();
        
		map.put("fun_code", "20024cb");
        map.put("plateform_mark", "3");
        map.put("order_no", activity.orderNo);
        
        HttpSender sender = new HttpSender(activity);
        String responseStr = sender.postEncrypted("http://v.finance.example/app.html", map, "UTF-8");
        
        System.out.println("订单详情返回数据" + responseStr);
        
        // On a parse failure, response keeps its earlier value, which is null on the first run.
        // The message is still sent, and the handler's first lookup throws inside its own catch,
        // so the screen stays unfilled.
        try {
			response = new JSONObject(responseStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        Message message = Message.obtain();
        message.what = 1;
        message.obj = response;
        activity.detailHandler.sendMessage(message);
	}
	
}
