/*
 * Makes the clicked bank-card row the selected card on the owner's activity. It swaps the tick
 * images, copies the card's id, card_no, bank_code and no_agree into the activity, and unticks the
 * fygou balance option.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.ImageView;

import cn.com.ixrotec.R;

import org.json.JSONObject;

class BankCardTickListener implements View.OnClickListener {

	final PayWayHandler owner;

	BankCardTickListener(final PayWayHandler payWayHandler) {
		owner = payWayHandler;
	}

	@Override
	public void onClick(View v) {
		// 上次选中的那一行恢复未选，被点的这一行成为当前的卡
		owner.activity.cardTickImage.setVisibility(View.GONE);
		owner.activity.cardUntickImage.setVisibility(View.VISIBLE);
		// The clicked view's tag holds its row, and the row's own tag holds that card's JSON, so
		// both lookups depend on how the rows were tagged when they were built.
		View row = (View) v.getTag();
		owner.activity.cardTickImage = (ImageView) row.findViewById(R.id.gou1_iv);
		owner.activity.cardUntickImage = (ImageView) row.findViewById(R.id.gou2_iv);
		try {
			JSONObject card = (JSONObject) row.getTag();
			owner.activity.cardId = card.getString("id");
			owner.activity.cardNo = card.getString("card_no");
			owner.activity.bankCode = card.getString("bank_code");
			owner.activity.noAgree = card.getString("no_agree");
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// 勾上这张卡，富友余额改为不勾
		owner.activity.cardUntickImage.setVisibility(View.GONE);
		owner.activity.cardTickImage.setVisibility(View.VISIBLE);
		owner.activity.fygou1Image.setVisibility(View.GONE);
		owner.activity.fygou2Image.setVisibility(View.VISIBLE);
	}
}
