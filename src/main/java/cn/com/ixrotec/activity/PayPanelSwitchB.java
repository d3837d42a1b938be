package cn.com.ixrotec.activity;

import android.view.View;

class PayPanelSwitchB implements View.OnClickListener {

	final PayWayHandler owner;

	PayPanelSwitchB(final PayWayHandler payPanelOwner) {
		owner = payPanelOwner;
	}

	@Override
	public void onClick(View v) {
		// 显示富友支付面板
		owner.activity.bankPayPanel.setVisibility(View.GONE);
		owner.activity.fuyouPayPanel.setVisibility(View.VISIBLE);
	}
}
