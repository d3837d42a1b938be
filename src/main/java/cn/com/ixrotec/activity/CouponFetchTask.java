/*
 * Posts the product code and current buy amount as a form request, and hands the parsed JSON reply
 * to the activity's handler as message 6. The work runs as a Runnable, and results reach the
 * activity only through its handler.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.net.HttpClient;

class CouponFetchTask implements Runnable {
    JSONObject response;
    final VipBuyProductActivity activity;

    CouponFetchTask(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public void run() {
        Map<String, String> couponParams = new HashMap<String, String>();
        couponParams.put("fun_code", "20040cb");
        couponParams.put("plateform_mark", "3");
        couponParams.put("product_code", activity.productCode);
        couponParams.put("buy_amount", activity.buyAmount);
        couponParams.put("queryStatus", "");

        HttpClient client = new HttpClient(activity);
        String jsonStr = client.post("http://api.example/app.html", couponParams, "UTF-8");
        System.out.println("加息券接口返回数据" + jsonStr);

        // If the reply is null or isn't valid JSON, the exception is only printed. response then
        // keeps its earlier value, which is null on a first run, so the handler must accept a null
        // obj for message 6.
        try {
            response = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Message msg = new Message();
        msg.what = 6;
        msg.obj = response;
        activity.handler.sendMessage(msg);
    }
}
