/*
 * Click listener that opens VipAppendBankCardActivity and passes it the current order and product
 * details from VipSelectPayWay as string extras.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenAddBankCardListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	OpenAddBankCardListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		// 添加银行卡
		Intent intent = new Intent(activity, VipAppendBankCardActivity.class);
		// 将数据传入到相应的界面
		Bundle bundle = new Bundle();
		// Extras are looked up by key, so a reader must use these exact spellings, including
		// TotleProfit and Cacul_Holding_period.
		bundle.putString("productCode", activity.productCode);
		bundle.putString("product_name", activity.productName);
		bundle.putString("stringmoney", activity.stringMoney);
		bundle.putString("mainYield", activity.mainYield);
		bundle.putString("extraYield", activity.extraYield);
		bundle.putString("TotleProfit", activity.totalProfit);
		bundle.putString("Cacul_Holding_period", activity.holdingPeriodDays);
		bundle.putString("profitTime", activity.profitTime);
		bundle.putString("token", activity.token);
		bundle.putString("type_value", activity.typeValue);
		bundle.putString("money_order", activity.moneyOrder);
		// continue_status carries the same profitTime value as the profitTime key.
		bundle.putString("continue_status", activity.profitTime);
		bundle.putString("holding_period", activity.holdingPeriod);
		bundle.putString("is_weal", activity.isWeal);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
