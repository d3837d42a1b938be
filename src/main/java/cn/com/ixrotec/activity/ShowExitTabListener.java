/*
 * Marks the exit tab as selected (right button _01, left button _02) and shows exitLayout while
 * holdingLayout goes GONE. ShowHoldingTabListener sets the opposite pair, so change both together.
 */
package cn.com.ixrotec.activity;

import android.view.View;

import cn.com.ixrotec.R;

/**
 * 切换按钮，显示已退出
 */
class ShowExitTabListener implements View.OnClickListener {
	final VipQianbaoFragment fragment;
	ShowExitTabListener(VipQianbaoFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.holdingBtn.setBackgroundResource(R.drawable.left_half_btn_02);
		fragment.exitBtn.setBackgroundResource(R.drawable.right_half_btn_01);
		fragment.holdingLayout.setVisibility(View.GONE);
		fragment.exitLayout.setVisibility(View.VISIBLE);
	}
}
