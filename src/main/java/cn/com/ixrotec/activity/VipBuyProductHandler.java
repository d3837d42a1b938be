/*
 * Turns the replies posted to this handler into content and numbers for the buy screen, choosing
 * the work by msg.what: 1 product details, 2 yield tiers, 3 account detail and VIP status, 4 level
 * records, 5 a response-code check, 6 the coupon list, 20047 the luckDay info. Parsed values go
 * into this handler's BigDecimal fields and into fields and views of the owning activity. The
 * three click listeners reach that activity through this handler. Some cases read what others
 * stored: 3 prints actYield from 1, and 20047 reads jsonData from 1, bcList from 6 and the
 * activity's rateValue. Every call ends by attaching a new YieldTextWatcher, which is given this
 * handler, to the amount field.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

class VipBuyProductHandler extends Handler {

	/**
	 * Owning screen; every case reads or writes its fields and views, and each listener created
	 * here gets this handler to reach it.
	 */
	final VipBuyProductActivity activity;
	// 是否为VIP
	String vipFlag = null;
	// 产品收益率
	BigDecimal productYield = null;
	// VIP额外收益
	BigDecimal vipYield;
	BigDecimal totalIncome = null;
	// 当前产品实际收益率
	BigDecimal actYield;
	// 可用加息券列表
	JSONArray bcList;
	BigDecimal couponIncome = null;
	// 一档收益率
	BigDecimal level1Yield = null;
	// 一档金额
	BigDecimal level1Money;
	/**
	 * Set by message 4 from the second record's level_yeild and level_money; the level3 fields
	 * come from the third record.
	 */
	BigDecimal level2Yield;
	BigDecimal level2Money;
	BigDecimal level3Yield;
	BigDecimal level3Money;

	// 普通产品三档的数值
	BigDecimal lowerLimit1;
	/**
	 * Set by message 2; with a single tier, all three lower/upper/yield sets hold the first tier's
	 * values.
	 */
	BigDecimal upperLimit1;
	BigDecimal yield1;
	BigDecimal lowerLimit2;
	BigDecimal upperLimit2;
	BigDecimal yield2;
	BigDecimal lowerLimit3;
	BigDecimal upperLimit3;
	BigDecimal yield3;

	/**
	 * Set by message 1 from amount_min, amount_max and cacul_holding_period.
	 */
	BigDecimal amountMin;
	BigDecimal amountMax;
	BigDecimal holdingPeriod;

	VipBuyProductHandler(VipBuyProductActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each case casts msg.obj to the JSONObject or JSONArray it expects, except case 5, which
	 * reads the message's Bundle instead.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.jsonData = (JSONObject) msg.obj;
			// A missing key or unparsable number throws here and the catch only prints it, so
			// fields set before the failing key keep their new values and later ones keep their
			// old values.
			try {
				// 获取产品信息
				activity.productNameTv.setText(activity.jsonData
						.getString("product_name"));
				activity.productName = activity.jsonData
						.getString("product_name");
				activity.startLxWayTv.setText(activity.jsonData
						.getString("startLXWay"));
				activity.tipTv.setText("TIPS:"
						+ activity.jsonData.getString("tip"));
				activity.inputMoneyEt.setHint(activity.jsonData
						.getString("minDes")
						+ "-"
						+ activity.jsonData.getString("maxDes"));
				// Parsed from the string form so the decimal digits stay exact; a yield of "8.5"
				// becomes 8.5.
				productYield = new BigDecimal(
						activity.jsonData.getString("yield"));
				// Read as an int, then shared with the activity as calcHoldingPeriod.
				holdingPeriod = new BigDecimal(
						activity.jsonData.getInt("cacul_holding_period"));
				activity.calcHoldingPeriod = holdingPeriod;
				amountMin = new BigDecimal(
						activity.jsonData.getString("amount_min"));
				amountMax = new BigDecimal(
						activity.jsonData.getString("amount_max"));
				// activity.isWeal holds is_weal: "0" hides the weal labels, "1" shows them and
				// sets actYield; any other value changes neither.
				activity.isWeal = activity.jsonData.getString("is_weal");
				if ("0".equals(activity.isWeal)) {
					activity.hideHuolibaoWeals();
				}
				if ("1".equals(activity.isWeal)) {
					activity.showHuolibaoWeals();
					// With is_weal "1", a missing act_yield throws, and the catch then skips the
					// whole type_value block below.
					actYield = new BigDecimal(
							activity.jsonData.getString("act_yield"));

				}
				// type_value "1" gives continueStatus "A01" with period in
				// days, "2" gives "C02" with period in months.
				activity.typeValue = activity.jsonData
						.getString("type_value");
				activity.holdingPeriod = activity.jsonData
						.getString("holding_period");
				// A type_value other than "1" or "2" leaves continueStatus and the period views as
				// they were.
				if ("1".equals(activity.typeValue)) {
					activity.continueStatus = "A01";
					activity.holdingPeriodTv.setText(activity.jsonData
							.getString("holding_period") + "天");
					activity.continueStatusRg.setVisibility(View.VISIBLE);
					activity.continueStatusBtn.setVisibility(View.GONE);
					activity.huolibaoTipTv.setVisibility(View.GONE);
				} else if ("2".equals(activity.typeValue)) {
					activity.continueStatus = "C02";
					activity.holdingPeriodTv.setText(activity.jsonData
							.getString("holding_period") + "月");
					activity.continueStatusRg.setVisibility(View.GONE);
					activity.continueStatusBtn.setVisibility(View.VISIBLE);
					activity.huolibaoTipTv.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 2:
			activity.jsonList = (JSONArray) msg.obj;
			activity.tierCount = activity.jsonList.length();
			System.out.println("分档个数" + activity.tierCount);
			// The tier count picks the layout: 6 the month table, 3 the three-band table, 1 the
			// single band; any other count only leaves jsonList and tierCount set.
			switch (activity.tierCount) {
			case 6:
				activity.showHuolibaoLayout();
				try {
					// Rows 0 to 5 take list entries 0 to 5 in order; an open month of "3" shows as
					// "满3月" beside its yield plus "%".
					activity.openMonthTv0.setText("满"
							+ activity.jsonList.getJSONObject(0).getString(
									"huolibao_open_month") + "月");
					activity.yieldTv0.setText(activity.jsonList
							.getJSONObject(0).getString("yield")
							+ "%");

					activity.openMonthTv1.setText("满"
							+ activity.jsonList.getJSONObject(1).getString(
									"huolibao_open_month") + "月");
					activity.yieldTv1.setText(activity.jsonList
							.getJSONObject(1).getString("yield")
							+ "%");

					activity.openMonthTv2.setText("满"
							+ activity.jsonList.getJSONObject(2).getString(
									"huolibao_open_month") + "月");
					activity.yieldTv2.setText(activity.jsonList
							.getJSONObject(2).getString("yield")
							+ "%");

					activity.openMonthTv3.setText("满"
							+ activity.jsonList.getJSONObject(3).getString(
									"huolibao_open_month") + "月");
					activity.yieldTv3.setText(activity.jsonList
							.getJSONObject(3).getString("yield")
							+ "%");

					activity.openMonthTv4.setText("满"
							+ activity.jsonList.getJSONObject(4).getString(
									"huolibao_open_month") + "月");
					activity.yieldTv4.setText(activity.jsonList
							.getJSONObject(4).getString("yield")
							+ "%");

					activity.openMonthTv5.setText("满"
							+ activity.jsonList.getJSONObject(5).getString(
									"huolibao_open_month") + "月");
					activity.yieldTv5.setText(activity.jsonList
							.getJSONObject(5).getString("yield")
							+ "%");

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 3:
				activity.showGeneralThreeLayout();
				try {
					// 一档
					activity.generalText3Tv0.setText(activity.jsonList
							.getJSONObject(0).getString("showLowMoney")
							+ "-"
							+ activity.jsonList.getJSONObject(0).getString(
									"showUpMoney"));
					activity.generalYieldTv0.setText(activity.jsonList
							.getJSONObject(0).getString("yield")
							+ "%");
					// 二档
					activity.generalText3Tv1.setText(activity.jsonList
							.getJSONObject(1).getString("showLowMoney")
							+ "-"
							+ activity.jsonList.getJSONObject(1).getString(
									"showUpMoney"));
					activity.generalYieldTv1.setText(activity.jsonList
							.getJSONObject(1).getString("yield")
							+ "%");
					// 三档
					activity.generalText3Tv2.setText(activity.jsonList
							.getJSONObject(2).getString("showLowMoney")
							+ "-"
							+ activity.jsonList.getJSONObject(2).getString(
									"showUpMoney"));
					activity.generalYieldTv2.setText(activity.jsonList
							.getJSONObject(2).getString("yield")
							+ "%");
					// 一档范围和收益率
					lowerLimit1 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_lower_limit"));
					upperLimit1 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_upper_limit"));
					yield1 = new BigDecimal(activity.jsonList.getJSONObject(0)
							.getString("yield"));

					// 二档范围和收益率
					lowerLimit2 = new BigDecimal(activity.jsonList
							.getJSONObject(1).getString("principle_lower_limit"));
					upperLimit2 = new BigDecimal(activity.jsonList
							.getJSONObject(1).getString("principle_upper_limit"));
					yield2 = new BigDecimal(activity.jsonList.getJSONObject(1)
							.getString("yield"));

					// 三档范围和收益率
					lowerLimit3 = new BigDecimal(activity.jsonList
							.getJSONObject(2).getString("principle_lower_limit"));
					upperLimit3 = new BigDecimal(activity.jsonList
							.getJSONObject(2).getString("principle_upper_limit"));
					yield3 = new BigDecimal(activity.jsonList.getJSONObject(2)
							.getString("yield"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				activity.showGeneralOneLayout();
				try {
					// 获取一档收益
					activity.generalText1Tv0.setText(activity.jsonList
							.getJSONObject(0).getString("showLowMoney")
							+ "-"
							+ activity.jsonList.getJSONObject(0).getString(
									"showUpMoney"));
					activity.generalYield1Tv0.setText(activity.jsonList
							.getJSONObject(0).getString("yield")
							+ "%");

					// With one band, the first entry fills all three lower/upper/yield sets, so
					// code reading band 2 or 3 sees band 1's values.
					lowerLimit1 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_lower_limit"));
					upperLimit1 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_upper_limit"));
					yield1 = new BigDecimal(activity.jsonList.getJSONObject(0)
							.getString("yield"));

					// 二档范围和收益率
					lowerLimit2 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_lower_limit"));
					upperLimit2 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_upper_limit"));
					yield2 = new BigDecimal(activity.jsonList.getJSONObject(0)
							.getString("yield"));

					// 三档范围和收益率
					lowerLimit3 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_lower_limit"));
					upperLimit3 = new BigDecimal(activity.jsonList
							.getJSONObject(0).getString("principle_upper_limit"));
					yield3 = new BigDecimal(activity.jsonList.getJSONObject(0)
							.getString("yield"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			break;
		case 3:
			activity.jsonDetail = (JSONObject) msg.obj;
			try {
				// optString gives an empty string when resp_code is absent, so such a reply is
				// skipped like any code other than "0000".
				if ("0000".equals(activity.jsonDetail
						.optString("resp_code"))) {
					// Called before the rest is parsed, so it runs even if a later key is missing.
					activity.loadRateData();
					// 是否为VIP
					vipFlag = activity.jsonDetail.getString("isVIP");
					// 显示额外收益率
					activity.huolibaoWealTv0.setText("+" + actYield + "%");
					activity.huolibaoWealTv1.setText("+" + actYield + "%");
					activity.huolibaoWealTv2.setText("+" + actYield + "%");
					activity.huolibaoWealTv3.setText("+" + actYield + "%");
					activity.huolibaoWealTv4.setText("+" + actYield + "%");
					activity.huolibaoWealTv5.setText("+" + actYield + "%");
					activity.generalWealTv0.setText("+" + actYield + "%");
					activity.generalWealTv1.setText("+" + actYield + "%");
					activity.generalWealTv2.setText("+" + actYield + "%");
					activity.generalSingleWealTv0.setText("+" + actYield + "%");

					vipYield = new BigDecimal(
							activity.jsonDetail.getString("vipYield"));
					// Non-VIP ("0") shows the join image, which opens the join dialog. VIP ("1")
					// shows the extra yield, so a vipYield of 0.5 gives "+0.5%VIP收益". Other values
					// change neither view.
					if ("0".equals(vipFlag)) {
						activity.joinVipImg.setVisibility(View.VISIBLE);
						activity.joinVipTv.setVisibility(View.GONE);
						activity.joinVipImg
								.setOnClickListener(new TipDialogListener(this));
					}
					if ("1".equals(vipFlag)) {
						activity.joinVipImg.setVisibility(View.GONE);
						activity.joinVipTv.setVisibility(View.VISIBLE);
						activity.joinVipTv.setText("+" + vipYield + "%VIP收益");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 6:
			JSONObject couponResult = (JSONObject) msg.obj;
			try {
				bcList = couponResult.getJSONArray("bc_list");
				// The count shows only while no coupon is chosen: three entries and a null
				// rateValue give "3". An empty list or a chosen coupon hides the row instead.
				if (bcList.length() > 0 && activity.rateValue == null) {
					activity.ifHasJiaxiquanTv.setText(bcList.length() + "");
					activity.ifHasJiaxiquanLl
							.setOnClickListener(new JiaxiquanClickListener(
									this));
				} else {
					activity.ifHasJiaxiquanLl.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 加薪日信息
		case 20047:
			activity.luckDayInfo = (JSONObject) msg.obj;
			// Only a "0000" reply is applied; otherwise this case changes nothing.
			if ("0000".equals(activity.luckDayInfo
					.optString("resp_code"))) {
				// The "0" default keeps a missing luckDayRate from failing the BigDecimal parse.
				activity.luckDayRate = new BigDecimal(
						activity.luckDayInfo.optString("luckDayRate", "0"));
				activity.isLuckDay = activity.luckDayInfo
						.optString("isLuckDay");
				System.out.println("加薪日利率" + activity.luckDayRate + "是否加薪日"
						+ activity.isLuckDay);
				try {
					// On a luck day, for any product other than "V45天", both VIP widgets are
					// hidden. The weal labels then show the luck-day rate, replacing the actYield
					// text if message 3 came first.
					if ("1".equals(activity.isLuckDay)
							&& !"V45天".equals(activity.jsonData
									.getString("product_name"))) {
						activity.joinVipImg.setVisibility(View.GONE);
						activity.joinVipTv.setVisibility(View.GONE);
						activity.showHuolibaoWeals();
						// 修改加薪日收益率
						activity.huolibaoWealTv0.setText("+"
								+ activity.luckDayRate + "%");
						activity.huolibaoWealTv1.setText("+"
								+ activity.luckDayRate + "%");
						activity.huolibaoWealTv2.setText("+"
								+ activity.luckDayRate + "%");
						activity.huolibaoWealTv3.setText("+"
								+ activity.luckDayRate + "%");
						activity.huolibaoWealTv4.setText("+"
								+ activity.luckDayRate + "%");
						activity.huolibaoWealTv5.setText("+"
								+ activity.luckDayRate + "%");
						activity.generalWealTv0.setText("+"
								+ activity.luckDayRate + "%");
						activity.generalWealTv1.setText("+"
								+ activity.luckDayRate + "%");
						activity.generalWealTv2.setText("+"
								+ activity.luckDayRate + "%");
						activity.generalSingleWealTv0.setText("+"
								+ activity.luckDayRate + "%");
					} else {
						// bcList comes from message 6; until it has come, message 6 alone decides the row.
						System.out.println("长" + (bcList == null ? 0 : bcList.length()));
						if (bcList != null && bcList.length() > 0 && activity.rateValue == null) {
							activity.ifHasJiaxiquanLl.setVisibility(View.VISIBLE);
						}
						// A chosen coupon shows its rate, so a rateValue of 1.5 gives "+1.5%加息券".
						// The cancel text is bound to CouponClearListener, which drops the coupon
						// and reloads coupons.
						if (activity.rateValue != null) {
							// 界面显示加息券
							activity.useJiaxiquanLl.setVisibility(View.VISIBLE);
							// 显示加息券收益率
							activity.useJiaxiquanTv.setText("+"
									+ activity.rateValue + "%加息券");
							//取消加息券
							activity.cancleJiaxiquanTv
									.setOnClickListener(new CouponClearListener(this));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			break;
		case 5:
			Bundle b = msg.getData();
			String respCode = b.getString("resp_code");
			String respMsg = b.getString("resp_msg");
			// Any code other than "0000", a missing resp_code included, opens the phone-entry
			// screen and finishes this one; the toast appears only when resp_msg has text.
			if (!"0000".equals(respCode)) {
				if (respMsg != null && !respMsg.isEmpty()) {
					Toast toast = Toast.makeText(activity, respMsg,
							Toast.LENGTH_SHORT);
					// 可以控制 toast 显示的位置
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				// 跳转到输入手机号界面
				Intent intent = new Intent(activity,
						VipInputPhoneActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		case 4:
			activity.jsonRecords = (JSONArray) msg.obj;
			try {
				// The first three records become the three levels; with fewer than three, the
				// first missing index throws, and the level fields from that index on keep their
				// old values.
				level1Yield = new BigDecimal(
						activity.jsonRecords.getJSONObject(0).getString(
								"level_yeild"));
				level1Money = new BigDecimal(
						activity.jsonRecords.getJSONObject(0).getString(
								"level_money"));
				level2Yield = new BigDecimal(
						activity.jsonRecords.getJSONObject(1).getString(
								"level_yeild"));
				level2Money = new BigDecimal(
						activity.jsonRecords.getJSONObject(1).getString(
								"level_money"));
				level3Yield = new BigDecimal(
						activity.jsonRecords.getJSONObject(2).getString(
								"level_yeild"));
				level3Money = new BigDecimal(
						activity.jsonRecords.getJSONObject(2).getString(
								"level_money"));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// Runs after every message, the default case included, so each handled message adds one
		// more YieldTextWatcher to the amount field.
		activity.inputMoneyEt.addTextChangedListener(new YieldTextWatcher(this));
	}
}
