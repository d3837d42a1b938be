/*
 * Finishes VipQianBaoTiXianActivity on click, with the same effect as WithdrawBackClickListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class WithdrawCloseClickListener implements View.OnClickListener {
	final VipQianBaoTiXianActivity activity;
	WithdrawCloseClickListener(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
