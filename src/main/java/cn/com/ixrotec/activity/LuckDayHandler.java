/*
 * Applies the two server replies of the lucky-day screen on the handler's thread. Message 20047
 * comes from LuckDayLoadRunnable and fills in the day, the rate and whether the day can be edited.
 * Message 20048 comes from LuckDaySaveRunnable and reports the save. Both treat a null obj as a
 * network failure and show a toast.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * [我的加息日界面接口消息判断处理类]
 */
class LuckDayHandler extends Handler{
	final VipJiaxinriActivity activity;
	
	LuckDayHandler(VipJiaxinriActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		JSONObject result = null;
		switch (msg.what){
			case 20047:
				//接收参数
				result = (JSONObject) msg.obj;  
				if (result == null) {
					Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
					break;
				}
				try {//业务处理完成解析
					if ("0000".equals(result.optString("resp_code"))) {	
						activity.jiaxinriTv.setText(result.optString("luckDay"));
						// A rate of "1.5" is shown as "+1.5%".
						activity.rateTv.setText("+"+result.optString("luckDayRate")+"%");
						// Copying the day to luckDay means a later save sends this value unless
						// the picker replaces it.
						activity.luckDay = result.optString("luckDay");
						// 允许修改加息日
						if ("1".equals(result.getString("allowEdit"))) {
							activity.modifyTv.setVisibility(TextView.VISIBLE);
							// The picker is attached only when editing is allowed; it reaches the
							// activity back through this handler.
							activity.modifyTv.setOnClickListener(new LuckDayPickClickListener(LuckDayHandler.this));
						}
						// 不允许修改加息日
						if ("0".equals(result.getString("allowEdit"))) {
							activity.modifyTv.setVisibility(TextView.INVISIBLE);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 20048:
				result = (JSONObject)msg.obj; 
				if (result == null) {
					Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
					break;
				}
				// Server errors show resp_msg only when it is non-empty; otherwise nothing is
				// shown.
				if (!"0000".equals(result.optString("resp_code"))) {
					if (!result.optString("resp_msg").isEmpty()) {
						Toast.makeText(activity, result.optString("resp_msg"), Toast.LENGTH_SHORT).show();
					}
				}
				// On success the screen toasts and closes itself.
				if ("0000".equals(result.optString("resp_code"))) {
					Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
					activity.finish();
				}
				break;
			default:
				break;
		}
	}
}
