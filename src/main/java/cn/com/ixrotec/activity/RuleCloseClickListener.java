/*
 * Finishes the coupon-rules screen from its close control; it does the same as
 * RuleBackClickListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * [加息券使用规则界面关闭单击事件监听器]
 */
class RuleCloseClickListener implements OnClickListener{
	final VipJiaXiQuanGuiZeActivity activity;
	RuleCloseClickListener(VipJiaXiQuanGuiZeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
