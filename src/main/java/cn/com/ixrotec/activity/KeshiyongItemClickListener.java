/*
 * On a tap, copies the tapped coupon's rate, products_code and allFlag into the activity, reached
 * through the KeshiyongListHandler that installed this listener. With allFlag 1 it opens
 * VipMainActivity; otherwise it opens VipBuyProductActivity with the rate and product code as
 * extras. Either way the coupon list activity is finished.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/** 列表item点击监听 */
class KeshiyongItemClickListener implements OnItemClickListener {

	final KeshiyongListHandler handler;
	
	KeshiyongItemClickListener(KeshiyongListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// position indexes couponList directly, matching the adapter's rows; if a key is missing,
		// fields set before it take the new values and the rest keep earlier ones.
		try {
			//获取点击加息券的加息率
			handler.activity.rate = (handler.activity.couponList.get(position)).getString("rate");
			//获取加息券所需定期产品
			handler.activity.productCode = (handler.activity.couponList.get(position)).getString("products_code");
			//获取加息券产品使用限制
			handler.activity.allFlag= (handler.activity.couponList.get(position)).getString("allFlag");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if("1".equals(handler.activity.allFlag)){
			Intent intent = new Intent(handler.activity, VipMainActivity.class);
			handler.activity.startActivity(intent);
			handler.activity.finish();
		}else{
			Intent intent = new Intent(handler.activity, VipBuyProductActivity.class);
			intent.putExtra("rate", handler.activity.rate);
			intent.putExtra("product_code", handler.activity.productCode);
			intent.putExtra("from", "VipJiaxiquanKeshiyongActivity");
			System.out.println("加息券接口rate"+handler.activity.rate);
			System.out.println("加息券接口product_code"+handler.activity.productCode);
			handler.activity.startActivity(intent);
			handler.activity.finish();
		}
	}
}
