/*
 * On click, starts the VipTouzixieyiActivity screen with a plain intent that carries no extras,
 * and does not finish the owning purchase activity.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//跳转到 投资协议 页面。
class VipBuyProductInvestAgreementListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductInvestAgreementListener(final VipBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, VipTouzixieyiActivity.class);
		activity.startActivity(intent);
	}

}
