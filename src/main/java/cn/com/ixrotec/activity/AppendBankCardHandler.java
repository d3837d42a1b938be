/*
 * Handles two reply messages for VipAppendBankCardActivity. Message 1 carries a card-check JSON
 * reply: when resp_code is "0000" it shows a ConfirmDialog with the bank name, card number and
 * card type, then stores bank_code and no_agree on the activity. Message 2 carries a payment
 * reply: on "0000" it starts VipPayActivity with the reply's url and req_data. Other replies show
 * resp_msg in a toast, and JSON errors are only printed.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import cn.com.ixrotec.dialog.ConfirmDialog;

import org.json.JSONObject;

class AppendBankCardHandler extends Handler {

    /**
     * This value is kept across messages, so a card_type other than "2" or "3" leaves the text
     * from the last check, or null on the first one.
     */
    String cardType;

    final VipAppendBankCardActivity activity;

    AppendBankCardHandler(VipAppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1:// 验证返回
            // msg.obj must be a JSONObject. A null obj makes getString throw, and the catch below
            // swallows it.
            JSONObject response = (JSONObject) msg.obj;
            try {
                if ("0000".equals(response.getString("resp_code"))) {// 请求成功
                    String bank_name = response.getString("bank_name");
                    String card_no = response.getString("card_no");
                    if ("2".equals(response.getString("card_type"))) {
                        cardType = "储蓄卡";
                    }
                    if ("3".equals(response.getString("card_type"))) {
                        cardType = "信用卡，不支持信用卡";

                    }

                    String content = "银行卡名称:" + bank_name + "\n卡号:"
                            + card_no + "\n银行卡类型:" + cardType;
                   // The dialog is shown before bank_code and no_agree are read. If bank_code is
                   // missing, neither field changes. If only no_agree is missing,
                   // bankCode is still set.
                   ConfirmDialog d = new ConfirmDialog(activity,
                            "验证",content,"确定");
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d.show();
                    d.setListener(new CardInfoDialogListener(this, d));
                    activity.bankCode = response.getString("bank_code");
                    activity.noAgree = response.getString("no_agree");
                } else {// 请求失败
                    // optString returns an empty string when resp_msg is missing, so this toast
                    // can be blank.
                    Toast.makeText(activity, response.optString("resp_msg"),
                          Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 2:// 确定支付
            JSONObject payResponse = (JSONObject) msg.obj;

            try {
                if ("0000".equals(payResponse.getString("resp_code"))) {
                    Intent intent = new Intent(activity,VipPayActivity.class);
                    intent.putExtra("url", payResponse.getString("url"));
                    intent.putExtra("req_data", payResponse.getString("req_data"));
                    activity.startActivity(intent);

                } else {

                    // getString throws when resp_msg is absent, so a failure reply without that
                    // field shows no toast.
                    if (payResponse.getString("resp_msg") != null
                            && !payResponse.getString("resp_msg").isEmpty()) {
                        Toast.makeText(activity, payResponse.getString("resp_msg"),
                                Toast.LENGTH_SHORT).show();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            break;
        }
    }
}
