/*
 * On click, opens the purchase detail screen. It passes a fixed base address under the key http,
 * plus the activity's productCode as it stands at click time.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//跳转到购买产品的详情页面。
class VipBuyProductDetailListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductDetailListener(VipBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, VipBuyDetailActivity.class);
		intent.putExtra("http", "http://203.0.113.7/app/");
		intent.putExtra("productCode", activity.productCode);
		activity.startActivity(intent);
	}

}
