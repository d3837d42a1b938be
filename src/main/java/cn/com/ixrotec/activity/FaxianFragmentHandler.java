/*
 * Applies replies to VipFaxianFragment. Message 20041 decides whether loginLayout is shown.
 * Message 20050 stores the list and its length on the fragment and installs a
 * FaxianActivityAdapter. Message 1 only prints a Bitmap.
 */
package cn.com.ixrotec.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONObject;

class FaxianFragmentHandler extends Handler {

    final VipFaxianFragment fragment;

    FaxianFragmentHandler(VipFaxianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Bitmap bitmap = (Bitmap) msg.obj;
                System.out.println(bitmap);
                break;
            case 20041:

                JSONObject response = (JSONObject) msg.obj;
                try {
                    if ("0000".equals(response.getString("resp_code"))) {
                        // The layout is shown, with a button opening the lucky-wheel screen, only
                        // when resp_msg is present and empty. A non-empty message hides it, and a
                        // missing one throws into the catch without changing anything.
                        if (response.getString("resp_msg") != null && response.getString("resp_msg").isEmpty()) {
                            fragment.loginLayout.setVisibility(View.VISIBLE);
                            fragment.button.setOnClickListener(new LuckyWheelFragmentClickListener(this));
                        } else {
                            fragment.loginLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20050:
                JSONObject result = (JSONObject) msg.obj;
                if (result != null && "0000".equals(result.optString("resp_code"))) {
                    try {
                        // jsonArray and count are set together so the adapter's getCount matches
                        // the array. With zero entries no adapter is set, and the grid keeps any
                        // earlier one.
                        fragment.jsonArray = result.getJSONArray("list");
                        fragment.count = fragment.jsonArray.length();
                        if (fragment.count > 0) {
                            fragment.faxianGrid.setAdapter(new FaxianActivityAdapter(fragment));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
