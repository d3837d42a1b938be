/*
 * Click handler that finishes the held VipGesturePwdActivity, closing the gesture-password screen
 * from its back control.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭手势密码页面
 */
class GestureBackClickListener implements View.OnClickListener {

	final VipGesturePwdActivity activity;

	GestureBackClickListener(VipGesturePwdActivity gesturePwdActivity) {
		activity = gesturePwdActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
