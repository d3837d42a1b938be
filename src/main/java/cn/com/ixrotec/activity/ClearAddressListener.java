/*
 * Empties the address field. ConfirmAddressHandler attaches this listener to resetTv only after a
 * successful prize-info reply.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class ClearAddressListener implements View.OnClickListener {
	final ConfirmAddressHandler handler;

	ClearAddressListener(ConfirmAddressHandler confirmaddresshandler) {
		handler = confirmaddresshandler;
	}

	public void onClick(View view) {
		handler.activity.addressEt.setText("");
	}
}
