/*
 * Marks the holding tab as selected (left button _01, right button _02) and shows holdingLayout
 * while exitLayout goes GONE. It is the exact reverse of ShowExitTabListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

import cn.com.ixrotec.R;

class ShowHoldingTabListener implements View.OnClickListener {
	final VipQianbaoFragment fragment;
	ShowHoldingTabListener(VipQianbaoFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		fragment.holdingBtn.setBackgroundResource(R.drawable.left_half_btn_01);
		fragment.exitBtn.setBackgroundResource(R.drawable.right_half_btn_02);
		fragment.holdingLayout.setVisibility(View.VISIBLE);
		fragment.exitLayout.setVisibility(View.GONE);
	}
}
