/*
 * Holds the three text views of one credit list row. The adapter fills them when it inflates a row
 * and reads them back from the view's tag on reuse.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

/** 债权信息列表项的视图持有者。 */
public final class VipCreditInfoViewHolder {
	
	public TextView nameView;
	public TextView amountView;
	public TextView repayTimeView;
	
	final VipCreditInfoActivity activity;
	public VipCreditInfoViewHolder(VipCreditInfoActivity activity) {
		this.activity = activity;
	}
	
}
