/*
 * Posts the stored username and password to the server, stores the reply as a PasswordResult on
 * the fragment, and then always sends message 2 to the fragment's handler. LicaiHandler case 2
 * reads that result to choose between the password screen and a refresh.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.bean.PasswordResult;
import cn.com.ixrotec.http.HttpSender;

class PasswordSubmitTask implements Runnable {
    final VipLicaiFragment fragment;

    PasswordSubmitTask(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("fun_code", "20003cb");
        map.put("plateform_mark", "3");
        map.put("mobile", this.fragment.username);
        // The password is taken from the fragment at run time, so it must be set before this task
        // starts.
        map.put("login_password", this.fragment.password);
        String loginServerUrl =
                "http://server.example/app.html";
        String loginResult = new HttpSender(this.fragment.getActivity()).postEncrypted(loginServerUrl, map, "UTF-8");
        // Any failure in the request or parsing is caught, and passwordResult then keeps whatever
        // value it held before.
        String respCode = null;
        try {
            JSONObject jsonObject = new JSONObject(loginResult);
            respCode = jsonObject.getString("resp_code");
            String respMsg = jsonObject.getString("resp_msg");
            String userAuth = jsonObject.getString("user_auth");
            this.fragment.passwordResult = new PasswordResult(respCode, respMsg, userAuth);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message is sent regardless of the outcome, so case 2 always runs.
        Message msg = new Message();
        msg.what = 2;
        this.fragment.handler.sendMessage(msg);
    }
}
