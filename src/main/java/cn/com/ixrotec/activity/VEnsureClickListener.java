/*
 * Forwards a tap to VipOrderDetailsActivity.confirmChange(), so all confirm logic stays in the
 * activity.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VEnsureClickListener implements View.OnClickListener {
	final VipOrderDetailsActivity activity;
	VEnsureClickListener(VipOrderDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.confirmChange();
	}
}
