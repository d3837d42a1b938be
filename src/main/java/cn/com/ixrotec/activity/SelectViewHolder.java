/*
 * Caches the six text views of one coupon row; SelectAdapter keeps it as the row's tag and reuses
 * it when the row is recycled.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

/** 列表viewHolder */
public final class SelectViewHolder {
	
	final VipJiaxiquanSelectActivity activity;
	
	public SelectViewHolder(VipJiaxiquanSelectActivity activity) {
		this.activity = activity;
	}

	// 加息券名称
	public TextView nameView;
	// 加息券加息利率
	public TextView rateView;
	// 可用产品
	public TextView productView;
	// 金额区间
	public TextView rangeView;
	// 有效期
	public TextView validityView;
	// 状态
	public TextView statusView;
}
