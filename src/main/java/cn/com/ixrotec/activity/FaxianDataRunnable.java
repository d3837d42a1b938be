/*
 * Fetches the discovery list and hands the parsed reply to the fragment's handler as message
 * 20050.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class FaxianDataRunnable implements Runnable {

    JSONObject response;

    final VipFaxianFragment fragment;

    FaxianDataRunnable(VipFaxianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("fun_code",
                "20050cb");
        requestDataMap.put("plateform_mark", "3");
        String responseSring = new HttpSender(fragment.getActivity()).postEncrypted(

                "http://v.finance-app.example/app.html", requestDataMap, "UTF-8");
        System.out.println("发现页面接口返回数据" + responseSring);

        // If parsing fails, response keeps its earlier value, which is null unless this runnable
        // ran before. FaxianFragmentHandler ignores a null result.
        try {
            response = new JSONObject(responseSring);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // 发送结果
        Message message = new Message();
        // The message is sent even when parsing failed, so the handler gets a reply for every
        // request.
        message.what = 20050;
        message.obj = response;
        fragment.handler.sendMessage(message);
    }
}
