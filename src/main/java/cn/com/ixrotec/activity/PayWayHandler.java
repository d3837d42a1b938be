/*
 * Applies the replies of the pay-way screen's background requests to VipSelectPayWay, switching on
 * message.what. Message 1 stores the order info and its token, 2 the account info and balance, and
 * 3 builds one row per bank card. Message 4 handles the pay request reply and 5 the fuyou payment
 * reply. For 4 and 5, resp_code "0000" moves on by opening VipPayActivity or closing the screen.
 * Other codes show a non-empty resp_msg as a toast.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

class PayWayHandler extends Handler {
	/**
	 * balanceDes and hasAccount are set only by case 2 and kept across messages, so a case 2 reply
	 * that fails before a key is read leaves the earlier value.
	 */
	private String balanceDes;
	private String hasAccount;
	final VipSelectPayWay activity;

	PayWayHandler(VipSelectPayWay vippay) {
		activity = vippay;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:
			activity.orderInfo = (JSONObject) message.obj;
			try {
				activity.token = activity.orderInfo.getString("token");
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;

		case 2:
			activity.fuyouInfo = (JSONObject) message.obj;
			try {
				hasAccount = activity.fuyouInfo.getString("hasAccount");
				System.out.println((new StringBuilder("----------------"))
						.append(hasAccount).toString());
				balanceDes = activity.fuyouInfo.getString("ca_balance_des");
				activity.custName = activity.fuyouInfo.getString("cust_nm");
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// "0" calls showFuyouUserAdd, and "1" fills in the user view and shows the balance.
			// For example, ca_balance_des "100.00" becomes "￥:100.00". Any other value changes
			// nothing on screen.
			if ("0".equals(hasAccount))
				activity.showFuyouUserAdd();
			else if ("1".equals(hasAccount)) {
				activity.initFuyouUser();
				activity.fuyouUserMoneyText.setText((new StringBuilder(
						"￥:")).append(balanceDes).toString());
			}
			break;

		case 3:
			// Unlike the other cases, message.obj here must be a JSONArray.
			activity.bankCardList = (JSONArray) message.obj;
			int j = activity.bankCardList.length();
			System.out.println((new StringBuilder("一共有几个银行卡"))
					.append(j).toString());
			activity.bankCardLayout = (LinearLayout) activity
					.findViewById(R.id.bank_card_list_ll);
			// Each card gets its own inflated row, appended to bank_card_list_ll in list order.
			// The activity's row view fields are overwritten on every pass, so after the loop they
			// refer to the last row.
			if (j > 0) {
				for (int i = 0; i < j; i++) {
					View view = LayoutInflater.from(activity).inflate(
							R.layout.vip_activity_bank_card, null);
					activity.bankNameTv = (TextView) view
							.findViewById(R.id.bank_name_tv);
					activity.bankCardTypeTv = (TextView) view
							.findViewById(R.id.bank_card_type_tv);
					activity.cardNoSubTv = (TextView) view
							.findViewById(R.id.card_no_sub_tv);
					activity.cardTickImage = (ImageView) view
							.findViewById(R.id.gou1_iv);
					activity.cardUntickImage = (ImageView) view
							.findViewById(R.id.gou2_iv);
					// 每一行记住自己的卡：勾的 tag 是这一行，行的 tag 是这张卡（BankCardTickListener 选中时取出）
					view.setTag(activity.bankCardList.opt(i));
					activity.cardUntickImage.setTag(view);
					activity.cardUntickImage
							.setOnClickListener(new BankCardTickListener(this));
					activity.cardTickImage
							.setOnClickListener(new BankCardUntickListener(this));
					// A card missing bank_name, card_type_des or card_no_sub stops filling its row
					// at that key. The row is still added, because addView is outside the try.
					try {
						activity.bankNameTv
								.setText(((JSONObject) activity.bankCardList
										.get(i)).getString("bank_name"));
						activity.bankCardTypeTv
								.setText(((JSONObject) activity.bankCardList
										.get(i)).getString("card_type_des"));
						activity.cardNoSubTv
								.setText(((JSONObject) activity.bankCardList
										.get(i))
										.getString("card_no_sub"));
					} catch (Exception exception) {
						exception.printStackTrace();
					}
					activity.bankCardLayout.addView(view);
				}

			} else {
				// With an empty list no row is added to the layout. cardTickImage and
				// cardUntickImage still point at views of a freshly inflated row that is not
				// attached.
				View view = LayoutInflater.from(activity).inflate(
						R.layout.vip_activity_bank_card, null);
				activity.cardTickImage = (ImageView) view.findViewById(R.id.gou1_iv);
				activity.cardUntickImage = (ImageView) view.findViewById(R.id.gou2_iv);
			}
			break;

		case 4:
			JSONObject jsonobject = (JSONObject) message.obj;
			try {
				// The url and req_data from the reply are passed to VipPayActivity as extras under
				// the same names.
				if ("0000".equals(jsonobject.getString("resp_code"))) {
					Intent intent = new Intent(activity, VipPayActivity.class);
					intent.putExtra("url", jsonobject.getString("url"));
					intent.putExtra("req_data", jsonobject.getString("req_data"));
					activity.startActivity(intent);
				} else if (!jsonobject.getString("resp_msg").isEmpty())
					Toast.makeText(activity, jsonobject.getString("resp_msg"), Toast.LENGTH_SHORT).show();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;

		case 5:
			JSONObject fuyouPayResult = (JSONObject) message.obj;
			try {
				// The screen closes only when the code is "0000" and resp_msg is non-empty. A
				// "0000" reply with an empty message falls to the else branch, shows no toast, and
				// leaves the screen open.
				if ("0000".equals(fuyouPayResult.getString("resp_code"))
						&& !fuyouPayResult.getString("resp_msg").isEmpty()) {
					Toast.makeText(activity, fuyouPayResult.getString("resp_msg"), Toast.LENGTH_SHORT).show();
					activity.finish();
				} else if (!fuyouPayResult.getString("resp_msg").isEmpty())
					Toast.makeText(activity, fuyouPayResult.getString("resp_msg"), Toast.LENGTH_SHORT).show();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		}
	}
}
