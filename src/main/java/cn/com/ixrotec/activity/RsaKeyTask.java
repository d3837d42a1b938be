/*
 * Requests a hex-encoded RSA public key from the server, writes the decoded bytes to
 * "rsaResult.der" through the fragment, and then asks VipLicaiFragment to load the key from that
 * file. Unlike the other tasks, it sends no message to a handler.
 */
package cn.com.ixrotec.activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

class RsaKeyTask implements Runnable {
    /**
     * Stays null when the reply cannot be parsed or has no key, and that skips the save and load
     * steps.
     */
    String respKey;
    final VipLicaiFragment fragment;

    RsaKeyTask(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("fun_code", "20038cb");
        map.put("plateform_mark", "3");
        String loginServerUrl =
                "http://server.example/app.html";
        String rsaResult = new HttpSender(this.fragment.getActivity()).postEncrypted(loginServerUrl, map, "UTF-8");
        System.out.println("RSA公钥获取接口返回数据" + rsaResult);
        try {
            JSONObject jsonObject = new JSONObject(rsaResult);
            respKey = jsonObject.getString("resp_key");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The key is saved only when it is not empty, so the file from an earlier run is left in
        // place otherwise.
        if (respKey != null && !"".equals(respKey)) {
            this.fragment.saveToFile(VipLicaiFragment.hexToBytes(respKey.toCharArray()), "rsaResult.der");
            // The load runs only after the file has been written; if it fails, the error is caught
            // and the task ends quietly.
            try {
                VipLicaiFragment.loadRsaPublicKey(this.fragment.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
