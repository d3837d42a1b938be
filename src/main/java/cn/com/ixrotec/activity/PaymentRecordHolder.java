/*
 * Holder stored in each payment row's tag, so getView reuses the card, amount, date and status
 * TextViews instead of calling findViewById again.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

public final class PaymentRecordHolder {// 优化步骤1

	final VipZhifuTixianChaxunActivity activity;
	public TextView cardNoView;
	public TextView amountView;
	public TextView dateView;
	public TextView statusView;

	public PaymentRecordHolder(VipZhifuTixianChaxunActivity activity) {
		super();
		this.activity = activity;
	}

}
