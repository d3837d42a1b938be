/*
 * Removes itself from drawButton before calling startSpinning(), so repeat taps do nothing until
 * XingyunlunLotteryHandler installs a fresh listener.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 抽奖按钮：取下自己（这次抽奖结束前不能再点），然后开始抽奖。
 */
class XingyunlunDrawClickListener implements View.OnClickListener {
	final VipXingyunlunActivity activity;

	XingyunlunDrawClickListener(VipXingyunlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.drawButton.setOnClickListener(null);
		activity.startSpinning();
	}

}
