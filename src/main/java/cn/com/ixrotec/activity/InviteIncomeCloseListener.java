/*
 * Finishes the income detail screen on click, the same action that InviteIncomeBackListener takes.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class InviteIncomeCloseListener implements View.OnClickListener{
	final VipShouYiMingXiActivity activity;
	InviteIncomeCloseListener(VipShouYiMingXiActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
}
}
