/*
 * Clears the balance tick on VipSelectPayWay by hiding fygou1Image and showing fygou2Image. The
 * card tick images are left as they are.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FuyouUntickListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	FuyouUntickListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		activity.fygou1Image.setVisibility(View.GONE);
		activity.fygou2Image.setVisibility(View.VISIBLE);
	}

}
