/*
 * Finishes the income detail screen on click, removing it from the back stack.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class InviteIncomeBackListener implements View.OnClickListener{
	final VipShouYiMingXiActivity activity;
	InviteIncomeBackListener(VipShouYiMingXiActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
