/*
 * Opens VipZhifuTixianChaxunActivity on click; the withdrawal screen is not finished, so it stays
 * open beneath it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class WithdrawQueryClickListener implements View.OnClickListener {
	final VipQianBaoTiXianActivity activity;
	WithdrawQueryClickListener(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VipZhifuTixianChaxunActivity.class);
		activity.startActivity(intent);
	}
}
