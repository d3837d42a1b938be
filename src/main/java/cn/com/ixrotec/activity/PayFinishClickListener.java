/*
 * Finishes VipPayActivity on click, with the same effect as PayBackClickListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class PayFinishClickListener implements View.OnClickListener {
	final VipPayActivity activity;
	PayFinishClickListener(VipPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
