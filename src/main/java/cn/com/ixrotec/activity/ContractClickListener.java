/*
 * Opens VipDianzihetongActivity for the current order. The activity's orderNo is passed under the
 * extra key "order_no", the same key the other order screens use.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class ContractClickListener implements View.OnClickListener {
	
	final VipOrderDetailsActivity activity;
	
	ContractClickListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intnet = new Intent(activity, VipDianzihetongActivity.class);
		intnet.putExtra("order_no", activity.orderNo);
		activity.startActivity(intnet);
	}
	
}
