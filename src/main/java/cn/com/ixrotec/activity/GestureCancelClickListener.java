/*
 * Finishes the held VipGesturePwdActivity when clicked, closing the gesture-password screen from
 * its cancel control.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 点击后关闭手势密码页面
 */
class GestureCancelClickListener implements View.OnClickListener {

	final VipGesturePwdActivity activity;

	GestureCancelClickListener(VipGesturePwdActivity gesturePwdActivity) {
		activity = gesturePwdActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
