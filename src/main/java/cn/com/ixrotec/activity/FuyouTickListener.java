/*
 * Selects the balance option on VipSelectPayWay: it shows fygou1Image and hides fygou2Image. It
 * also clears the current card row's tick, so after this click only the balance shows a tick.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FuyouTickListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	FuyouTickListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {

		activity.fygou1Image.setVisibility(View.VISIBLE);
		activity.fygou2Image.setVisibility(View.GONE);
		activity.cardTickImage.setVisibility(View.GONE);
		activity.cardUntickImage.setVisibility(View.VISIBLE);

	}

}
