/*
 * Calls finish on the VipJiaxinriActivity given to its constructor whenever the view it is
 * attached to is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/** 返回按钮监听 */
class JiaxinriBackListener implements OnClickListener {

	final VipJiaxinriActivity activity;
	
	JiaxinriBackListener(VipJiaxinriActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
