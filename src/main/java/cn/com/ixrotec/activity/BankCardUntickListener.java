/*
 * Clears the tick on the current card row by hiding cardTickImage and showing cardUntickImage.
 * cardId and the other stored card fields stay as they were.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BankCardUntickListener implements View.OnClickListener {

	final PayWayHandler owner;

	BankCardUntickListener(final PayWayHandler payWayHandler) {
		owner = payWayHandler;
	}

	@Override
	public void onClick(View v) {
		// 取消这张卡的勾
		owner.activity.cardTickImage.setVisibility(View.GONE);
		owner.activity.cardUntickImage.setVisibility(View.VISIBLE);
	}
}
