package cn.com.ixrotec.activity;

import android.view.View;

class PayPanelSwitchB implements View.OnClickListener {

	final PayPanelOwner owner;

	PayPanelSwitchB(final PayPanelOwner payPanelOwner) {
		owner = payPanelOwner;
	}

	@Override
	public void onClick(View v) {
		// 显示富友支付面板
		owner.activity.bankPayPanel.setVisibility(View.GONE);
		owner.activity.fuyouPayPanel.setVisibility(View.VISIBLE);
	}
}
