/*
 * Click handler that only dismisses the SharePopupWindow it was built with and forwards nothing.
 */
package cn.com.ixrotec.extendsclass;

import android.view.View;

/**
 * 取消 of the share sheet: closes it.
 */
class ShareCancelClickListener implements View.OnClickListener {

	final SharePopupWindow popup;

	ShareCancelClickListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	public void onClick(View v) {
		popup.dismiss();
	}
}
