/*
 * Click listener for the pay button that picks the payment path from whichever tick image is
 * showing and starts the matching background request.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

class PayConfirmListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	PayConfirmListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		// 按哪个勾选中决定支付方式
		if (activity.cardTickImage.getVisibility() == View.VISIBLE) {
			activity.startBankCardPayThread();
		} else if (activity.fygou1Image.getVisibility() == View.VISIBLE) {
			activity.startFuyouPayThread();
		} else {
			Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
		}
	}

}
