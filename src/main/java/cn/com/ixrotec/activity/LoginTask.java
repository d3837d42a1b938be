/*
 * Posts the stored username to the server to check the login, parses the reply into a LoginResult
 * stored on the fragment, and then always sends message 1 to the fragment's handler. Results are
 * passed through the handler rather than applied to views here, and LicaiHandler case 1 reads
 * fragment.loginResult.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.bean.LoginResult;
import cn.com.ixrotec.http.HttpSender;

class LoginTask implements Runnable {
    final VipLicaiFragment fragment;

    LoginTask(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("fun_code", "20002cb");
        map.put("plateform_mark", "3");
        map.put("mobile", this.fragment.username);
        String loginServerUrl =
                "http://server.example/app.html";
        // postEncrypted returns the reply body as a string; a null or non-JSON reply makes the
        // JSONObject constructor throw, and that is caught below.
        String loginResult = new HttpSender(this.fragment.getActivity()).postEncrypted(loginServerUrl, map, "UTF-8");
        System.out.println("登录接口返回数据" + loginResult);

        // On any parse failure or missing key, loginResult keeps whatever value it held before.
        try {
            JSONObject jsonObject = new JSONObject(loginResult);
            String respCode = jsonObject.getString("resp_code");
            String respMsg = jsonObject.getString("resp_msg");
            String viewOpt = jsonObject.getString("viewOpt");
            this.fragment.loginResult = new LoginResult(respCode, respMsg, viewOpt);
            System.out.println(this.fragment.loginResult.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message is sent even when parsing failed, so the handler always runs once per task.
        Message msg = new Message();
        msg.what = 1;
        this.fragment.handler.sendMessage(msg);
    }
}
