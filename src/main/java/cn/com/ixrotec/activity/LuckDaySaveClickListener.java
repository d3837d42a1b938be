/*
 * Forwards a tap to activity.saveLuckDay, keeping no state and doing no checks of its own.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [我的加息日界面单击事件监听器]
 */
class LuckDaySaveClickListener implements OnClickListener{
	final VipJiaxinriActivity activity;

	LuckDaySaveClickListener(VipJiaxinriActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveLuckDay();
	}

}
