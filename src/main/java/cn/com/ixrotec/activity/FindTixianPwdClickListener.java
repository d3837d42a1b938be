/*
 * Opens VipFindTixianPwdActivity over VipQianBaoTiXianActivity. The first page is not finished, so
 * pressing back returns to it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class FindTixianPwdClickListener implements View.OnClickListener {
	final VipQianBaoTiXianActivity activity;
	FindTixianPwdClickListener(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VipFindTixianPwdActivity.class);
		activity.startActivity(intent);
		
	}

}
