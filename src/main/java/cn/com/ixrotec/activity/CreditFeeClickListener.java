/*
 * Opens VipXinyongguanlifeiActivity from VipBuyProductActivity with a bare Intent, so the new page
 * gets no extras from the purchase screen.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//跳转到 信用管理费页面。
class CreditFeeClickListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	CreditFeeClickListener(final VipBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity,VipXinyongguanlifeiActivity.class);
		activity.startActivity(intent);
	}
	
}
