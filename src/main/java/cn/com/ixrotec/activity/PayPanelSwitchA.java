package cn.com.ixrotec.activity;

import android.view.View;

class PayPanelSwitchA implements View.OnClickListener {

	final PayPanelOwner owner;

	PayPanelSwitchA(final PayPanelOwner payPanelOwner) {
		owner = payPanelOwner;
	}

	@Override
	public void onClick(View v) {
		// 显示银行支付面板
		owner.activity.fuyouPayPanel.setVisibility(View.GONE);
		owner.activity.bankPayPanel.setVisibility(View.VISIBLE);
		owner.activity.fygou1Image.setVisibility(View.GONE);
		owner.activity.fygou2Image.setVisibility(View.VISIBLE);
	}
}
