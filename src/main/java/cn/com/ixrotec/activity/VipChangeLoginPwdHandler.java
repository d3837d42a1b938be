/*
 * Handles the change-login-password reply that the request runnable sends as a what 1 message
 * holding the parsed JSON. Code 0000 shows a success toast and finishes the activity. Any other
 * code shows the server's resp_msg in a dismiss-only confirm dialog.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import org.json.JSONObject;

import cn.com.ixrotec.dialog.ConfirmDialog;

//修改登录密码响应的结果。
class VipChangeLoginPwdHandler extends Handler {
	
	final VipChangeLoginPwdActivity activity;

	VipChangeLoginPwdHandler(final VipChangeLoginPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			final JSONObject obj = (JSONObject) msg.obj;
			// obj is null when the reply could not be parsed, so only a network toast is shown.
			if (obj == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			try {
				final String respCode = obj.getString("resp_code");
				final String respMsg = obj.getString("resp_msg");
				if ("0000".equals(respCode)) {
					Toast.makeText(activity, "登录密码修改成功！", Toast.LENGTH_SHORT).show();
					activity.finish();
				} else {
					boolean hasInfo = respMsg != null & !respMsg.isEmpty();
					// An empty message shows nothing, and the screen stays open.
					if (hasInfo) {
						final ConfirmDialog dialog = new ConfirmDialog(activity, "提示", respMsg, "确定");
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
						dialog.show();
						dialog.setListener(new VipChangeLoginPwdDialogListener(dialog));
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
}
