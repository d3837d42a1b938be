/*
 * On click, starts the VipBaoZhang screen with a plain intent that has no extras, and leaves the
 * owning purchase activity unfinished.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//跳转到 保障页面。
class VipBuyProductInsuranceListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductInsuranceListener(final VipBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity,VipBaoZhang.class);
		activity.startActivity(intent);
	}
	
}
