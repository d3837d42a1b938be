/*
 * Click listener that finishes the VipSelectPayWay activity passed to its constructor; it acts the
 * same as BackPressListener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	CloseActivityListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
