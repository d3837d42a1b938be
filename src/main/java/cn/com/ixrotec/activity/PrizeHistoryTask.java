/*
 * Fetches the prize-history list from the server and sends the parsed JSON to the activity's
 * handler as message 20042, and always sends it even on failure.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class PrizeHistoryTask implements Runnable {
    JSONObject result;
    final VipLishizhongjiangjiluActivity activity;

    PrizeHistoryTask(VipLishizhongjiangjiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("fun_code", "20042cb");
        map.put("plateform_mark", "3");
        String serverUrl =
                "http://server.example/app.html";
        String prizeStr = new HttpSender(this.activity).postEncrypted(serverUrl, map, "UTF-8");
        System.out.println("个人中奖纪录" + prizeStr);
        // If parsing fails, result keeps its earlier value, which is null for a new task, and the
        // handler then shows a network error.
        try {
            result = new JSONObject(prizeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = new Message();
        msg.what = 20042;
        // The JSON object is handed over through the message, so the handler reads it without
        // shared fields.
        msg.obj = result;
        this.activity.handler.sendMessage(msg);
    }
}
