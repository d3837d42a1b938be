/*
 * Closes the product purchase screen when the attached view is clicked by finishing its activity.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipBuyProductCloseListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductCloseListener(final VipBuyProductActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
