package cn.com.ixrotec.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final VipOrderDetailsActivity activity;
	
	RefreshClickListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadContinueStatus();
	}
	
}
