package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens coupon selection for this product, passing buyAmount as buy_amount and an empty
 * queryStatus.
 */
class JiaxiquanClickListener implements View.OnClickListener {
	final VipBuyProductHandler host;

	JiaxiquanClickListener(final VipBuyProductHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(host.activity,
				VipJiaxiquanSelectActivity.class);
		intent.putExtra("product_code", host.activity.productCode);
		// 购买金额
		intent.putExtra("buy_amount", host.activity.buyAmount);
		intent.putExtra("queryStatus", "");
		host.activity.startActivity(intent);
	}
}
