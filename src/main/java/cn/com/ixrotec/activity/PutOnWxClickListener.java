/*
 * Shows the share popup at the bottom centre of the window when the post-to-WeChat control is
 * tapped. Clicks inside the popup go to activity.clickListener.
 */
package cn.com.ixrotec.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.ixrotec.R;
import cn.com.ixrotec.extendsclass.SharePopupWindow;

/**
 * 贴到微信
 */
class PutOnWxClickListener implements OnClickListener {
	final VipJiaShouYiActivity activity;
	PutOnWxClickListener(VipJiaShouYiActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		//跳转分享对话框
		SharePopupWindow menuWindow = new SharePopupWindow(activity, activity.clickListener);
		//设置布局显示的位置
		menuWindow.showAtLocation((View) activity.findViewById(R.id.putOnWX_rl), Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 0);
		
	}

}
