/*
 * Click listener that builds a new LoadDialog on VipSelectPayWay, drops its title bar and shows
 * it; no reference is kept, so nothing here can dismiss it.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.Window;

import cn.com.ixrotec.dialog.LoadDialog;

class ShowLoadingDialogListener implements View.OnClickListener {

	final VipSelectPayWay activity;

	ShowLoadingDialogListener(final VipSelectPayWay payWay) {
		activity = payWay;
	}

	@Override
	public void onClick(View v) {
		LoadDialog dialog = new LoadDialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

}
