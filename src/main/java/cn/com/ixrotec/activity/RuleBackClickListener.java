/*
 * Finishes the coupon-rules screen when its back control is tapped, returning to the coupon screen
 * below it.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [加息券使用规则界面后退单击事件监听器]
 */
class RuleBackClickListener implements OnClickListener{
	final VipJiaXiQuanGuiZeActivity activity;
	RuleBackClickListener(VipJiaXiQuanGuiZeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
