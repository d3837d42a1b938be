/*
 * On click, starts the main screen from the purchase screen. This listener does not finish the
 * purchase activity.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

//点击主页按钮   跳转到 主页。
class VipBuyProductHomeListener implements View.OnClickListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductHomeListener(final VipBuyProductActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, VipMainActivity.class);
		activity.startActivity(intent);
	}
}
