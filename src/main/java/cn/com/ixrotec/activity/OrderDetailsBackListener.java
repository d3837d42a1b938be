/*
 * Click handler that finishes the VipOrderDetailsActivity it was built with, on any view.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class OrderDetailsBackListener implements View.OnClickListener {
	
	final VipOrderDetailsActivity activity;
	
	OrderDetailsBackListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
