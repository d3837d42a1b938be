/*
 * Main-thread receiver for PrizeHistoryTask's result, sent as message 20042 with the parsed JSON
 * in obj. On a "0000" reply it stores the list and record count on the activity and attaches a
 * PrizeAdapter.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

class PrizeHistoryHandler extends Handler {
    final VipLishizhongjiangjiluActivity activity;

    PrizeHistoryHandler(VipLishizhongjiangjiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 20042:
                JSONObject result = (JSONObject) msg.obj;
                // A null result means the request or parse failed in the task, so a network-error
                // toast is shown.
                if (result == null) {
                    Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    if ("0000".equals(result.getString("resp_code"))) {
                        this.activity.winRecords = result.getJSONArray("list");
                        this.activity.recordCount = this.activity.winRecords.length();
                        // An empty list sets no adapter, so the list view keeps its earlier
                        // contents or stays empty; any other resp_code is ignored silently.
                        if (this.activity.recordCount > 0)
                            this.activity.winListView.setAdapter(new PrizeAdapter(this.activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
