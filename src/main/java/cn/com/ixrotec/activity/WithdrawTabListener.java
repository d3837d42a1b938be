/*
 * Marks withdrawButton as selected (right _01, left _02) and hides paymentListView with GONE, so
 * only withdrawListView shows. Neither list's data nor its adapter is touched here.
 */
package cn.com.ixrotec.activity;

import android.view.View;

import cn.com.ixrotec.R;

/**
 * 切换按钮，显示提现记录
 */
class WithdrawTabListener implements View.OnClickListener {
	final VipZhifuTixianChaxunActivity activity;
	WithdrawTabListener(VipZhifuTixianChaxunActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.paymentButton.setBackgroundResource(R.drawable.left_half_btn_02);
		activity.withdrawButton.setBackgroundResource(R.drawable.right_half_btn_01);
		activity.paymentListView.setVisibility(View.GONE);
		activity.withdrawListView.setVisibility(View.VISIBLE);
	}
}
