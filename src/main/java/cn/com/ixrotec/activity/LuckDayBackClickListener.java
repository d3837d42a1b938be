/*
 * Finishes the lucky-day screen when its back control is tapped, without saving any picked day.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [我的加息日界面后退单击事件监听器]
 */
class LuckDayBackClickListener implements OnClickListener{
	final VipJiaxinriActivity activity;
	
	LuckDayBackClickListener(VipJiaxinriActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
