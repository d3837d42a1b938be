/*
 * Click handler for the two share targets: it dismisses the popup first, then passes the same
 * clicked view on to the screen's listener.
 */
package cn.com.ixrotec.extendsclass;

import android.view.View;

/**
 * 微信好友 and 朋友圈 of the share sheet: closes it and hands the click to the screen's listener.
 */
class ShareItemClickListener implements View.OnClickListener {

	final SharePopupWindow popup;
	final View.OnClickListener itemsOnClick;

	ShareItemClickListener(SharePopupWindow popup, View.OnClickListener itemsOnClick) {
		this.popup = popup;
		this.itemsOnClick = itemsOnClick;
	}

	public void onClick(View v) {
		popup.dismiss();
		// A null listener is allowed, and then the sheet just closes.
		if (itemsOnClick != null) {
			itemsOnClick.onClick(v);
		}
	}
}
