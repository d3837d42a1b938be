/*
 * Caches the five text views of one coupon row, stored as the row's tag by KeshiyongAdapter so
 * recycled rows skip findViewById.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

/** 列表viewHolder */
public final class KeshiyongViewHolder {
	
	final VipJiaxiquanKeshiyongActivity activity;
	
	public KeshiyongViewHolder(VipJiaxiquanKeshiyongActivity activity) {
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
}
