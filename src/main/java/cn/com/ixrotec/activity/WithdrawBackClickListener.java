/*
 * Finishes VipQianBaoTiXianActivity on click, closing the withdrawal screen from this control.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class WithdrawBackClickListener implements View.OnClickListener {
	final VipQianBaoTiXianActivity activity;
	WithdrawBackClickListener(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
