/*
 * On click, opens the VipJiekuanxieyiActivity screen with a plain intent that has no extras. The
 * owning purchase activity is not finished by this listener.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//点击借款协议。   页面到跳转到  借款协议页面。
class VipBuyProductLoanAgreementListener implements android.view.View.OnClickListener {
	
	final VipBuyProductActivity activity;

	VipBuyProductLoanAgreementListener(VipBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, VipJiekuanxieyiActivity.class);
		activity.startActivity(intent);
	}
	
}
