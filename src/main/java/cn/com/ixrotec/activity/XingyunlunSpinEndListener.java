/*
 * Holds the draw reply until the pointer animation ends, then settles the draw on the activity.
 * Only onAnimationEnd acts; the start and repeat callbacks are empty.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.animation.Animation;

import org.json.JSONObject;

/**
 * 指针转完后显示奖品。实物奖品（is_entity "1"）打开确认收货信息页面填写地址；
 * 其他奖品通过 abandonPrize() 告知服务器了结这次奖品，其回复再更新剩余次数。
 */
class XingyunlunSpinEndListener implements Animation.AnimationListener {
	final XingyunlunLotteryHandler handler;
	final JSONObject result;

	XingyunlunSpinEndListener(XingyunlunLotteryHandler handler, JSONObject result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		VipXingyunlunActivity activity = handler.activity;
		// Saving endAngle as currentAngle makes the next spin start from where the pointer now
		// rests.
		activity.currentAngle = activity.endAngle;
		activity.statusText.setText("抽奖结果：" + activity.prizeText);
		try {
			if ("1".equals(result.getString("is_entity"))) {
				// For a physical prize, showLotteryCount updates the count and arms or clears the
				// draw button before the confirmation page opens.
				handler.showLotteryCount(result.getString("lotteryCount"));
				activity.startActivity(new Intent(activity, VipQuerenShouhuoActivity.class));
			} else {
				// For other prizes only the count text changes. drawButton keeps no listener until
				// the reply to abandonPrize reaches the handler's 20046 case.
				activity.chanceCountText.setText(result.getString("lotteryCount"));
				activity.abandonPrize();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
