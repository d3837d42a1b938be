/*
 * Opens the earnings-detail screen from the extra-earnings screen; no extras are passed with the
 * intent.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [我的加收益界面点击收益明细单击事件监听器]
 * [跳转收益明细界面]
 */
class ProfitDetailClickListener implements OnClickListener{
	final VipJiaShouYiActivity activity;
	ProfitDetailClickListener(VipJiaShouYiActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,VipShouYiMingXiActivity.class);
		activity.startActivity(intent);
	}

}
