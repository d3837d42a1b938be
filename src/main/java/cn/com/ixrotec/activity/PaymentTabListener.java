/*
 * Switches the record page to the payment tab. It swaps the two half-button drawables, shows the
 * payment list and hides the withdrawal list, so only one list is visible after the click.
 */
package cn.com.ixrotec.activity;

import android.view.View;

import cn.com.ixrotec.R;

/**
 * 切换按钮，显示支付记录
 */
class PaymentTabListener implements View.OnClickListener {
	final VipZhifuTixianChaxunActivity activity;
	PaymentTabListener(VipZhifuTixianChaxunActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.paymentButton.setBackgroundResource(R.drawable.left_half_btn_01);
		activity.withdrawButton.setBackgroundResource(R.drawable.right_half_btn_02);
		activity.paymentListView.setVisibility(View.VISIBLE);
		activity.withdrawListView.setVisibility(View.GONE);
	}
}
