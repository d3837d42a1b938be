/*
 * Each click on the bound view shows a JoinVipDialog over the host's activity, with its title bar
 * turned off before it is shown.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.Window;

import cn.com.ixrotec.dialog.JoinVipDialog;

class TipDialogListener implements View.OnClickListener {
	final VipBuyProductHandler host;

	TipDialogListener(final VipBuyProductHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		JoinVipDialog d = new JoinVipDialog(host.activity);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.show();
	}
}
