/*
 * Reacts to message 100 from RealNameVerifyTask by reading the activity's verifyResult rather than
 * message.obj. resp_code "0000" shows a success toast, opens VipMainActivity and finishes this
 * screen. Any other code with a non-empty resp_msg shows that message in a title-less
 * ConfirmDialog.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import cn.com.ixrotec.dialog.ConfirmDialog;

class RealNameHandler extends Handler {
	final VipRealNameTestifyActivity activity;

	RealNameHandler(VipRealNameTestifyActivity vipreal) {
		activity = vipreal;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 100) {
			if ("0000".equals(activity.verifyResult.getRespCode())) {
				Toast.makeText(activity, "恭喜您，注册成功！", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, VipMainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else if (!activity.verifyResult.getRespMsg().isEmpty()) {
				final ConfirmDialog dialog = new ConfirmDialog(activity, "提示",
						activity.verifyResult.getRespMsg(), "确定");
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
				// The listener is attached after show. Either button only dismisses the dialog.
				dialog.setListener(new RealNameDialogCallback(this, dialog));
			}
		}
	}
}
