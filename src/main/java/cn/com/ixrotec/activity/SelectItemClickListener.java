/*
 * On a row tap, stores the tapped coupon's rate in the activity's selectedRate. It then opens
 * VipBuyProductActivity with that rate, the activity's existing productCode and a from marker, and
 * finishes the activity. The activity is reached through the SelectListHandler that installed this
 * listener.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/** 列表item点击监听 */
class SelectItemClickListener implements OnItemClickListener {

	final SelectListHandler handler;
	
	SelectItemClickListener(SelectListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// position indexes couponJson directly, matching the adapter's rows.
			handler.activity.selectedRate = handler.activity.couponJson.getJSONObject(position).getString("rate");			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//跳转至对应产品购买页
		Intent intent = new Intent(handler.activity, VipBuyProductActivity.class);
		intent.putExtra("rate", handler.activity.selectedRate);
		// productCode is not read from the coupon; it is the same activity value
		// SelectLoadRunnable sent in its request.
		intent.putExtra("product_code", handler.activity.productCode);
		intent.putExtra("from", "VipJiaxiquanSelectActivity");
		System.out.println("加息券接口rate"+handler.activity.selectedRate);
		System.out.println("加息券接口product_code"+handler.activity.productCode);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}

}
