/*
 * Steers the wheel page. It re-arms drawButton after a refused draw or a failed abandon, sets
 * drawButton from the remaining count through showLotteryCount, and starts the pointer spin whose
 * end XingyunlunSpinEndListener handles. Angles are kept on the activity, so each spin begins
 * where the last one stopped.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import org.json.JSONObject;

/**
 * [幸运轮页面消息处理]
 * 20041 剩余抽奖次数，20043 抽奖结果（转动指针），20046 放弃奖品后的剩余次数。
 */
class XingyunlunLotteryHandler extends Handler {
	final VipXingyunlunActivity activity;

	XingyunlunLotteryHandler(VipXingyunlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cast once before the switch. In 20041 and 20046 a null obj makes getString throw into
		// the catch, while 20043 checks for null itself.
		JSONObject result = (JSONObject) msg.obj;
		switch (msg.what) {
		case 20041:
			try {
				if ("0000".equals(result.getString("resp_code"))) {
					// The count both decides the status text and, inside showLotteryCount, whether
					// the button is armed. For example, "3" shows three remaining chances and "0"
					// shows the used-up text.
					int count = showLotteryCount(result.getString("lotteryCount"));
					if (count > 0) {
						activity.statusText.setText("您还有" + count + "次抽奖机会");
					} else {
						activity.statusText.setText("您的抽奖次数已用完");
					}
				} else {
					activity.statusText.setText(result.getString("resp_msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 20043:
			// optString returns "" for a missing resp_code, so such a reply takes the refusal path
			// instead of throwing.
			if (result != null && "0000".equals(result.optString("resp_code"))) {
				try {
					activity.prizeText = result.getString("point_name");
					// 8 个扇区，每格 45 度，win_level 1 在 0 度
					int winLevel = Integer.parseInt(result.getString("win_level"));
					// Example: win_level 3 gives 45 × 2 = 90 degrees, and win_level 8 gives 315.
					activity.endAngle = 360f / 8 * (winLevel - 1);
					activity.startAngle = activity.currentAngle;
					activity.spinCount = 5;
					// The end value is spinCount whole turns plus endAngle, pivoting on the
					// pointer's centre. Starting at 0 with win_level 3, the pointer turns from 0
					// to 1890 degrees.
					RotateAnimation rotate = new RotateAnimation(activity.startAngle,
							activity.spinCount * 360 + activity.endAngle,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					rotate.setDuration(3000);
					// setFillAfter holds the pointer at its final angle after the animation stops.
					// XingyunlunSpinEndListener then copies endAngle into currentAngle.
					rotate.setFillAfter(true);
					rotate.setInterpolator(new DecelerateInterpolator());
					rotate.setAnimationListener(new XingyunlunSpinEndListener(this, result));
					activity.statusText.setText("正在抽奖...");
					activity.pointerImage.startAnimation(rotate);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// 抽奖被拒或没有回复：显示原因，抽奖按钮重新可点
				if (result != null) {
					activity.statusText.setText(result.optString("resp_msg"));
				}
				// A fresh listener is needed because XingyunlunDrawClickListener removed itself on
				// the tap that started this draw.
				activity.drawButton.setOnClickListener(new XingyunlunDrawClickListener(activity));
			}
			break;
		case 20046:
			try {
				if ("0000".equals(result.getString("resp_code"))) {
					// The returned count is not used here. The call only updates chanceCountText
					// and arms or clears drawButton.
					showLotteryCount(result.getString("lotteryCount"));
				} else {
					activity.drawButton.setOnClickListener(new XingyunlunDrawClickListener(activity));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On a parse failure the button is re-armed, so the page still offers a draw.
				activity.drawButton.setOnClickListener(new XingyunlunDrawClickListener(activity));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 显示剩余抽奖次数；还有次数时给抽奖按钮装上监听器，没有时取下。
	 */
	int showLotteryCount(String lotteryCount) {
		// Example: "2" shows 2 and installs a new listener, while "0" shows 0 and removes it. A
		// non-integer string throws before any view changes, and the caller's catch absorbs it.
		int count = Integer.parseInt(lotteryCount);
		activity.chanceCountText.setText(lotteryCount);
		if (count > 0) {
			activity.drawButton.setOnClickListener(new XingyunlunDrawClickListener(activity));
		} else {
			activity.drawButton.setOnClickListener(null);
		}
		return count;
	}
}
