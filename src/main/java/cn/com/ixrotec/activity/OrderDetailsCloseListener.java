/*
 * Any click on the attached view finishes the held VipOrderDetailsActivity, and nothing is saved
 * or sent before it closes.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class OrderDetailsCloseListener implements View.OnClickListener {
	
	final VipOrderDetailsActivity activity;
	
	OrderDetailsCloseListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
