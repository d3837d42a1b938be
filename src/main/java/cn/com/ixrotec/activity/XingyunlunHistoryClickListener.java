/*
 * Opens VipLishizhongjiangjiluActivity over the wheel page. The wheel page is not finished, so
 * Back returns to it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击幸运轮页面的礼物图片，打开历史中奖记录页面。
 */
class XingyunlunHistoryClickListener implements View.OnClickListener {
	final VipXingyunlunActivity activity;

	XingyunlunHistoryClickListener(VipXingyunlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, VipLishizhongjiangjiluActivity.class));
	}

}
