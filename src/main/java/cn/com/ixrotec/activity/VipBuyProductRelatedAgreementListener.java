/*
 * On click, opens the VipXiangguanxieyiActivity screen with a plain intent that has no extras. The
 * owning purchase activity is not finished by this listener.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//跳转按钮点击  进入 到相关的协议页面。
class VipBuyProductRelatedAgreementListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductRelatedAgreementListener(VipBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent =  new Intent(activity,VipXiangguanxieyiActivity.class);
		activity.startActivity(intent);
	}

}
