/*
 * Applies the server replies for the order screen to VipOrderDetailsActivity's views, on the
 * thread whose looper this Handler uses. Each runnable tags its message. What 1 from
 * LoadOrderDetailsRunnable fills in the details. What 2 from UpdateContinueStatusRunnable and 4
 * from SubmitChangeRunnable show result dialogs. What 3 from ConfirmChangeRunnable asks the user
 * to confirm before activity.submitChange runs. Case 1 also sets canChangeContinue, productType,
 * continueStatus and changeDate on the activity, which the toggle listener and the runnables read,
 * so those values exist only after message 1 is handled.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;

import org.json.JSONObject;

import cn.com.ixrotec.dialog.ConfirmDialog;

/**
 * 处理消息的 Handler。
 */
class OrderDetailsHandler extends Handler {
	
	final VipOrderDetailsActivity activity;
	
	OrderDetailsHandler(VipOrderDetailsActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Each case stores its reply in its own field, overwriting the previous reply of that kind.
	 */
	JSONObject response;
    JSONObject orderInfo;
    JSONObject updateResponse;
    JSONObject confirmResponse;
    JSONObject submitResponse;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 1:
				// 订单基本信息
				response = (JSONObject) msg.obj;
				try {
					// Each getString throws when its key is missing, and the catch then ends the
					// case. Views after the failing key keep their old text, and later state such
					// as productType is not set. A null reply fails the same way at this first
					// lookup.
					orderInfo = response.getJSONObject("orderInfo");
					activity.productNameTv.setText(orderInfo.getString("product_name"));
	                activity.buyAmountDesTv.setText(orderInfo.getString("buy_amount_des") + "元");
	                activity.yieldDesTv.setText(orderInfo.getString("yuqisy_des") + "元");
	                activity.yieldAmountTv.setText(orderInfo.getString("yieldAmounting") + "元");
	                activity.investmentTimeDesTv.setText(orderInfo.getString("investment_time_des"));
	                activity.annualizedRateTv.setText(orderInfo.getString("annualized_rate") + "%");
	                activity.extraYieldTv.setText("+" + orderInfo.getString("extra_yeild") + "%");
	                activity.insertTimeShortTv.setText(orderInfo.getString("insert_time_short"));
	                activity.startTimeTv.setText(orderInfo.getString("start_time"));
	                activity.endTimeTv.setText(orderInfo.getString("end_time"));
	                // status_des arrives as a string and is parsed to an int, so a non-numeric
	                // value throws and ends the case here. Code 3 and unlisted codes leave
	                // statusDesTv unchanged.
	                int status = Integer.parseInt(orderInfo.getString("status_des"));
	                switch (status) {
	                    case 0:
	                        activity.statusDesTv.setText("持有中");
	                        break;
	                    case 1:
	                        activity.statusDesTv.setText("结算中，三个工作日可提现");
	                        break;
	                    case 2:
	                        activity.statusDesTv.setText(":结算中，三个工作日结算到您的富友账户");
	                        break;
	                    case 4:
	                        activity.statusDesTv.setText("已结算");
	                        break;
	                    case 5:
	                        activity.statusDesTv.setText("已兑付，可提现");
	                        // Status 5 is the only case that shows the withdraw view and wires it
	                        // to WithdrawClickListener.
	                        activity.withdrawTv.setVisibility(View.VISIBLE);
	                        activity.withdrawTv.setOnClickListener(new WithdrawClickListener(this));
	                        break;
	                    case 6:
	                        activity.statusDesTv.setText("已结算到您的富有账户");
	                        break;
	                    default:
	                        break;
	                }
	                activity.accountTypeDesTv.setText(orderInfo.getString("account_type_des"));
	                
	                // For type_value "1", the server's continue_statusDes text is shown. For "2",
	                // the text comes from investment_time: "12" gives the one-year maturity text,
	                // and anything else gives the transfer-or-exit text.
	                if("1".equals(orderInfo.getString("type_value"))){
	                	activity.continueStatusDesTv.setText(orderInfo.getString("continue_statusDes"));
	                }
	                
	                if("2".equals(orderInfo.getString("type_value"))){
	                	if("12".equals(orderInfo.getString("investment_time"))){
	                		activity.continueStatusDesTv.setText("一年到期提现");
	                	}else{
	                		activity.continueStatusDesTv.setText("中途转让或退出");
	                	}
	                }
	                
	                activity.tipsTv.setText(response.getString("tips"));
	                // getInt also accepts a numeric string, so both 2 and "2" show
	                // fuyouVisibleLayout with the fyLink text.
	                if (2 == orderInfo.getInt("account_type")) {
	                	activity.fuyouVisibleLayout.setVisibility(View.VISIBLE);
	                	activity.fyLinkTv.setText(orderInfo.getString("fyLink"));
	                }
	                // 是否可以变更
	                activity.canChangeContinue = orderInfo.getString("canChangeContinue");
	                // canChangeContinue "0" hides the change button and tip layout, and "1" shows
	                // them. Any other value leaves their visibility as it was.
	                if ("0".equals(activity.canChangeContinue)) {
	                	activity.changeBtn.setVisibility(View.GONE);
	                	activity.tipLayout.setVisibility(View.GONE);
	                } else if ("1".equals(activity.canChangeContinue)) {
	                	activity.changeBtn.setVisibility(View.VISIBLE);
	                	activity.tipLayout.setVisibility(View.VISIBLE);
	                }
	                // 1：普通，2：V活利宝
	                activity.productType = orderInfo.getString("type_value");
	                
	                // Each details reply attaches a new toggle listener, which replaces the
	                // previous one on the button.
	                activity.changeBtn.setOnClickListener(new ChangeToggleClickListener(this));
	                String continueStatus = orderInfo.getString("continue_status");
	                // 普通续投方式
	                if ("A01".equals(continueStatus)) {
	                	activity.generalContinueStatusRb1.setChecked(true);
	                    activity.continueStatus = "A01";
	                } else if ("B01".equals(continueStatus)) {
	                	activity.generalContinueStatusRb2.setChecked(true);
	                	activity.continueStatus = "B01";
	                } else if ("B02".equals(continueStatus)) {
	                	activity.generalContinueStatusRb3.setChecked(true);
	                	activity.continueStatus = "B02";
	                }
	                
	                // V活利宝续投方式，12：一年
	                String investmentTime = orderInfo.getString("investment_time");
	                // changeDate becomes "oneYear" for investment_time "12" and "noneYear" for
	                // anything else. ConfirmChangeRunnable and SubmitChangeRunnable send this
	                // value.
	                if ("12".equals(investmentTime)) {
	                	activity.vContinueStatusRb1.setChecked(true);
	                    // 一年
	                    activity.changeDate = "oneYear";
	                } else {
	                	activity.vContinueStatusRb2.setChecked(true);
	                    // 中途转让退出
	                    activity.changeDate = "noneYear";
	                }
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 2:
				// 普通产品修改续投方式
				updateResponse = (JSONObject) msg.obj;
				try {
					String updateMessage = updateResponse.getString("resp_msg");
                    // An empty resp_msg is treated as success and shows the fixed success text. A
                    // non-empty message is shown as-is, whatever it reports. A missing resp_msg
                    // key throws, and then no dialog appears.
                    if (!updateMessage.isEmpty()) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "提示", updateMessage, "确定");
                        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        confirmDialog.show();
                        
                        confirmDialog.setConfirmListener(new PromptDialogCallback(this, confirmDialog));
                    } else {
                    	ConfirmDialog confirmDialog = new ConfirmDialog(activity, "提示", "修改成功！", "确定");
                    	confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    	confirmDialog.show();
                    	
                    	confirmDialog.setConfirmListener(new SuccessDialogCallback(this, confirmDialog));
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 3:
				// V活利宝信息返回
				confirmResponse = (JSONObject) msg.obj;
				try {
					// All five keys are read before resp_code is checked. A failure reply that
					// lacks interest_end_date, expected_yield_amount or annualized_rate therefore
					// throws and shows no dialog at all.
					String respCode = confirmResponse.getString("resp_code");
                    String respMsg = confirmResponse.getString("resp_msg");
                    String interestEndDate = confirmResponse.getString("interest_end_date");
                    String expectedYieldAmount = confirmResponse.getString("expected_yield_amount");
                    String annualizedRate = confirmResponse.getString("annualized_rate");
                    if ("0000".equals(respCode)) {
                        // The reply values are joined into the text unformatted. For example,
                        // annualized_rate "6.5" appears as "6.5%" and expected_yield_amount "120"
                        // as "120元".
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "提示", "确认后，您的订单将于" + interestEndDate + "到期，预期年收益率为" + annualizedRate + "%，预期到期收益为" + expectedYieldAmount + "元。", "确定");
                        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        confirmDialog.show();

                        // In this document, this is the only path that leads to
                        // activity.submitChange, through ConfirmOrderDialogCallback.
                        confirmDialog.setConfirmListener(new ConfirmOrderDialogCallback(this, confirmDialog));
                    } else {
                        // A failed reply with an empty resp_msg shows nothing.
                        if (!respMsg.isEmpty()) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "提示", respMsg, "确定");
                            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            confirmDialog.show();

                            confirmDialog.setConfirmListener(new ErrorDialogCallback(this, confirmDialog));
                        }
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 4:
				// V活利宝修改续投方式返回
				submitResponse = (JSONObject) msg.obj;
				try {
					String submitMessage = submitResponse.getString("resp_msg");
                    // Unlike case 2, an empty resp_msg here shows no dialog at all.
                    if (!submitMessage.isEmpty()) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "提示", submitMessage, "确定");
                        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        confirmDialog.show();

                        confirmDialog.setConfirmListener(new SubmitResultDialogCallback(this, confirmDialog));
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
