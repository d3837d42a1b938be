package cn.com.ixrotec.activity;

import android.view.View;

class PayPanelResetListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	PayPanelResetListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {

		activity.fygou1Image.setVisibility(View.VISIBLE);
		activity.fygou2Image.setVisibility(View.GONE);
		activity.bankPayPanel.setVisibility(View.GONE);
		activity.fuyouPayPanel.setVisibility(View.VISIBLE);

	}

}
