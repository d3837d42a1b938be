/*
 * Requests the product list and sends the parsed JSON to the fragment's handler as message 3,
 * where LicaiHandler fills the top area and the grid.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class ProductListTask implements Runnable {
    JSONObject result;
    final VipLicaiFragment fragment;

    ProductListTask(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("fun_code", "20001cb");
        map.put("plateform_mark", "3");
        String loginServerUrl =
                "http://server.example/app.html";
        String productResult = new HttpSender(this.fragment.getActivity()).postEncrypted(loginServerUrl, map, "UTF-8");
        System.out.println("理财产品展示接口返回数据" + productResult);
        try {
            result = new JSONObject(productResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Message.obtain reuses a pooled message; the handler reads only what and obj.
        Message msg = Message.obtain();
        msg.what = 3;
        // The handler treats a null obj as a failed load; it catches the resulting errors and
        // leaves the screen unchanged.
        msg.obj = result;
        this.fragment.handler.sendMessage(msg);
    }
}
