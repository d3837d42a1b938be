/*
 * Opens the coupon usage-rules screen on tap; that screen closes itself through
 * RuleBackClickListener or RuleCloseClickListener.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * [加息券界面使用规则单击事件监听器]
 * [跳转加息券使用规则界面]
 */
class CouponRuleClickListener implements OnClickListener{
	final VipJiaXiQuanActivity activity;
	CouponRuleClickListener(VipJiaXiQuanActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,VipJiaXiQuanGuiZeActivity.class);
		activity.startActivity(intent);
	}

}
