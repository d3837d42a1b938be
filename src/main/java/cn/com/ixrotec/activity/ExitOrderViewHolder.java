/*
 * Caches the views of one exited-order row. ExitOrderAdapter creates it when a row is first
 * inflated and keeps it as that row's tag, so recycled rows are refilled without repeated lookups.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

import cn.com.ixrotec.extendsclass.CircleProgressBar;
import cn.com.ixrotec.extendsclass.DrawCircle;

public final class ExitOrderViewHolder {
	public DrawCircle circle;
	public CircleProgressBar productBar;
	public TextView buyAmountText;
	public TextView yieldText;
	public TextView accountTypeText;
	final VipQianbaoFragment fragment;

	public ExitOrderViewHolder(VipQianbaoFragment vipqianbaofragment) {
		fragment = vipqianbaofragment;
	}
}
