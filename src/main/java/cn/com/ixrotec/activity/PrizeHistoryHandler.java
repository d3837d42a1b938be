package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;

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
                try {
                    if ("0000".equals(result.getString("resp_code"))) {
                        this.activity.winRecords = result.getJSONArray("list");
                        this.activity.pageIndex = this.activity.winRecords.length();
                        if (this.activity.pageIndex > 0)
                            this.activity.winListView.setAdapter(new PrizeAdapter(this.activity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
