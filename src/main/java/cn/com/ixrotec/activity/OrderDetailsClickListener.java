package cn.com.ixrotec.activity;

import android.view.View;

class OrderDetailsClickListener implements View.OnClickListener {
	final VipOrderDetailsActivity activity;
	OrderDetailsClickListener(VipOrderDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.loadOrderDetail();
	}
}
