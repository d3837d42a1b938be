/*
 * Finishes VipPayActivity on click, so this control simply closes the payment screen.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class PayBackClickListener implements View.OnClickListener {
	final VipPayActivity activity;
	PayBackClickListener(VipPayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
