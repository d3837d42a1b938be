/*
 * Fetches purchase data for activity.productCode and fans the reply out to the activity's handler
 * as separate messages. Message 5 always goes first and carries resp_code and resp_msg in a
 * Bundle. Messages 1 to 4 follow only on success. They carry the product object, the yields array,
 * the whole response and the moneyLevels array, and the handler receives them in that order.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.ixrotec.net.HttpClient;

class ProductDetailTask implements Runnable {
    String respMsg;
    String respCode;
    JSONObject response;
    JSONObject product;
    JSONArray yields;
    JSONArray moneyLevels;
    final VipBuyProductActivity activity;

    ProductDetailTask(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fun_code", "20013cb");
        params.put("plateform_mark", "3");
        params.put("product_code", activity.productCode);

        System.out.println("购买产品的编码" + activity.productCode);
        HttpClient client = new HttpClient(activity);
        String jsonStr = client.post("http://api.example/app.html", params, "UTF-8");
        System.out.println("购买产品展示接口返回数据" + jsonStr);

        // Each getter throws if its key is missing. A failure therefore skips every later
        // assignment and leaves those fields as they were, which is null on a first run. A parsed
        // resp_code can still pass the success test while product, yields or moneyLevels is null.
        try {
            response = new JSONObject(jsonStr);
            this.respCode = response.getString("resp_code");
            this.respMsg = response.getString("resp_msg");
            product = new JSONObject(jsonStr).getJSONObject("product");
            yields = new JSONObject(jsonStr).getJSONArray("yields");
            moneyLevels = new JSONObject(jsonStr).getJSONArray("moneyLevels");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Message msgToast = Message.obtain();
        msgToast.what = 5;
        Bundle b = new Bundle();
        b.putString("resp_code", this.respCode);
        b.putString("resp_msg", this.respMsg);
        msgToast.setData(b);
        activity.handler.sendMessage(msgToast);

        // If the reply couldn't be read, respCode is null and fails this check. In that case only
        // message 5 is sent, with null code and message strings.
        if ("0000".equals(this.respCode)) {
            Message msgProduct = new Message();
            msgProduct.what = 1;
            msgProduct.obj = product;
            activity.handler.sendMessage(msgProduct);

            Message msgYields = new Message();
            msgYields.what = 2;
            msgYields.obj = yields;
            activity.handler.sendMessage(msgYields);

            Message msgData = new Message();
            msgData.what = 3;
            msgData.obj = response;
            activity.handler.sendMessage(msgData);

            Message msgLevels = new Message();
            msgLevels.what = 4;
            msgLevels.obj = moneyLevels;
            activity.handler.sendMessage(msgLevels);
        }
    }
}
