/*
 * Finishes the extra-earnings screen from its close control; it does the same as
 * JiaShouYiBackClickListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [我的加收益界面退出界面单击事件监听器]
 */
class JiaShouYiCloseClickListener implements OnClickListener{
	final VipJiaShouYiActivity activity;
	JiaShouYiCloseClickListener(VipJiaShouYiActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
