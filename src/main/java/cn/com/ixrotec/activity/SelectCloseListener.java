/*
 * Closes the given VipJiaxiquanSelectActivity by calling finish on any click, the same action
 * SelectBackListener performs.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/** 关闭整个界面监听 */
class SelectCloseListener implements OnClickListener {

	final VipJiaxiquanSelectActivity activity;
	
	SelectCloseListener(VipJiaxiquanSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
