package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

/** 返回按钮监听 */
class KeshiyongBackListener implements OnClickListener {

	final VipJiaxiquanKeshiyongActivity activity;
	
	KeshiyongBackListener(VipJiaxiquanKeshiyongActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Finishes only this activity; screens below it stay open.
	 */
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
