/*
 * Acts on the version check that VersionInfoTask posts as message 20049, with the parsed JSON in
 * msg.obj. A null object means the request or the parse failed, and only a toast is shown.
 * Otherwise apkUrl is saved on the activity. With resp_code "0000", a server versionNoAD above
 * getVersionCode raises the update dialog; otherwise the main screen opens after 1500 ms. Any
 * other code toasts a non-empty resp_msg.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import cn.com.ixrotec.dialog.VersionUpdateDialog;

import org.json.JSONObject;

/**
 * 版本检查结果处理逻辑 
 */
class VersionCheckHandler extends Handler {

	final VipHomePageActivity activity;

	VersionCheckHandler(VipHomePageActivity homePageActivity) {
		activity = homePageActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 20049:
			JSONObject result = (JSONObject) msg.obj;
			if (result == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			activity.apkUrl = result.optString("apkURL");
			System.out.println("操本机版本号"+activity.apkUrl);
			if ("0000".equals(result.optString("resp_code"))) {
				// 本地版本号小于服务器版本号时弹出更新对话框，否则直接进主界面
				if (activity.getVersionCode() < Integer.parseInt(result
						.optString("versionNoAD"))) {
					VersionUpdateDialog dialog = new VersionUpdateDialog(
							activity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.show();
					// 给对话框设置监听
					dialog.setListener(new UpdateDialogListener(this, dialog));
				} else {
					// new Handler() binds to the looper of the thread handling this message, so
					// OpenMainRunnable runs on that thread after 1.5 s.
					new Handler()
							.postDelayed(new OpenMainRunnable(this), 1500);
				}
			} else {
				if (!result.optString("resp_msg").isEmpty()) {
					Toast.makeText(activity,
							result.optString("resp_msg"), Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		default:
			break;
		}
	}

}
