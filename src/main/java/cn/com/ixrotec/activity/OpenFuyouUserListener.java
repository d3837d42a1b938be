/*
 * Click listener that starts VipAppendFuyouUserActivity from VipSelectPayWay without any extras,
 * so that screen gets no order data from here.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class OpenFuyouUserListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	OpenFuyouUserListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VipAppendFuyouUserActivity.class);
		activity.startActivity(intent);
	}

}
