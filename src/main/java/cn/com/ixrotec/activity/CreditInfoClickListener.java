/*
 * Opens VipCreditInfoActivity for the current order. The orderNo is printed to standard output and
 * passed under the "order_no" extra; a null orderNo is passed through as null.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class CreditInfoClickListener implements View.OnClickListener {
	
	final VipOrderDetailsActivity activity;
	
	CreditInfoClickListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intnet = new Intent(activity, VipCreditInfoActivity.class);
		System.out.println("订单号" + activity.orderNo);
		intnet.putExtra("order_no", activity.orderNo);
		activity.startActivity(intnet);
	}
	
}
