package cn.com.ixrotec.activity;

import android.view.View;

class PayPanelShowListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	PayPanelShowListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		activity.fygou1Image.setVisibility(View.GONE);
		activity.fygou2Image.setVisibility(View.VISIBLE);
	}

}
