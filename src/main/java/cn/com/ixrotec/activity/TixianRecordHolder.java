/*
 * Holder stored in each withdrawal row's tag, so getView reuses the card, amount, date and status
 * TextViews without calling findViewById again.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

public final class TixianRecordHolder {// 优化步骤1

	final VipZhifuTixianChaxunActivity activity;
	public TextView cardNoView;
	public TextView amountView;
	public TextView dateView;
	public TextView statusView;

	public TixianRecordHolder(VipZhifuTixianChaxunActivity activity) {
		super();
		this.activity = activity;
	}

}
