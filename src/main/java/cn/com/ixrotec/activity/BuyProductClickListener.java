/*
 * Checks the purchase form of VipBuyProductActivity and, when it passes, opens VipSelectPayWay
 * with the product, amount, yields, profit and holding terms packed into a Bundle. The agreement
 * must be marked read (haveReadImg visible), and the amount must be present, longer than four
 * characters and a multiple of 100. Each failed rule shows a toast instead of opening the page.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;

class BuyProductClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    BuyProductClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        // MarkReadClickListener and MarkUnreadClickListener always show one of these images and
        // hide the other, so after either has run only one of these two blocks acts on a click.
        if (activity.notReadImg.getVisibility() == View.VISIBLE) {
            Toast.makeText(activity, "请阅读相关协议", Toast.LENGTH_SHORT).show();
        }

        if (activity.haveReadImg.getVisibility() == View.VISIBLE) {
            if (activity.buyAmount == null || "".equals(activity.buyAmount)) {
                Toast.makeText(activity, "请输入购买金额", Toast.LENGTH_SHORT).show();
                return;
            }

            // Character length stands in for the minimum amount. Five or more characters, such as
            // "10000", go on to the multiple-of-100 test, while "9900" falls to the branch below.
            if (activity.buyAmount != null && !"".equals(activity.buyAmount)
                    && activity.buyAmount.length() > 4) {
                // BigDecimal keeps the remainder exact for decimal text; "12300" gives 0 and goes
                // on, while "12345" gives 45 and shows the toast.
                if (new BigDecimal(activity.buyAmount).remainder(new BigDecimal(100)).signum() == 0) {
                    System.out.println("输入金额位数+++++++++++++++" + activity.buyAmount.length());
                    // Missing yields are sent as "0.0", so the next page always receives a number
                    // string.
                    String extra = (activity.extraYield == null) ? "0.0" : activity.extraYield.toString();
                    String main = (activity.mainYield == null) ? "0.0" : activity.mainYield.toString();
                    Intent payIntent = new Intent(activity, VipSelectPayWay.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productCode", activity.productCode);
                    bundle.putString("product_name", activity.productName);
                    bundle.putString("stringmoney", activity.buyAmount);
                    bundle.putString("mainYield", main);
                    bundle.putString("extraYield", extra);
                    bundle.putString("TotleProfit", activity.totalProfit.toString());
                    bundle.putString("Cacul_Holding_period", activity.calcHoldingPeriod.toString());
                    bundle.putString("profitTime", activity.continueStatus);
                    bundle.putString("type_value", activity.typeValue);
                    // buyAmount is sent under both stringmoney and money_order.
                    bundle.putString("money_order", activity.buyAmount);
                    bundle.putString("holding_period", activity.holdingPeriod);
                    bundle.putString("is_weal", activity.isWeal);
                    System.out.println("到期处理方式+++++++++++++++" + activity.continueStatus);
                    payIntent.putExtras(bundle);
                    activity.startActivity(payIntent);
                } else {
                    Toast.makeText(activity, "投资金额必须为100的整数倍", Toast.LENGTH_SHORT).show();
                }
            } else if (activity.buyAmount != null && !"".equals(activity.buyAmount)
                    && activity.buyAmount.length() <= 4) {
                System.out.println("输入金额位数+++++++++++++++" + activity.buyAmount.length());
                Toast.makeText(activity, "投资金额不小于10000", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
