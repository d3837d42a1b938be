/*
 * Click listener that closes the VipSelectPayWay screen it was given by calling finish on it.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BackPressListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	BackPressListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
