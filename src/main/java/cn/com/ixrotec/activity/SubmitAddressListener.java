/*
 * Calls submitAddress only when the address field is not empty, and otherwise shows a toast asking
 * for the address. The text is not trimmed, so an address of only spaces counts as filled.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

class SubmitAddressListener implements View.OnClickListener {
	final ConfirmAddressHandler handler;

	SubmitAddressListener(ConfirmAddressHandler confirmaddresshandler) {
		handler = confirmaddresshandler;
	}

	public void onClick(View view) {
		if (!handler.activity.addressEt.getText().toString().equals(""))
			handler.activity.submitAddress();
		else
			Toast.makeText(handler.activity, "请填写收货地址", Toast.LENGTH_SHORT).show();
	}
}
