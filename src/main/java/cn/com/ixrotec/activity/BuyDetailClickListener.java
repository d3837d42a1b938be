/*
 * Opens VipBuyDetailActivity when the attached view is clicked. It passes a fixed service base
 * address under the "http" extra and the activity's current productCode under "productCode", so
 * the detail screen shows the same product.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class BuyDetailClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    BuyDetailClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(activity, VipBuyDetailActivity.class);
        intent.putExtra("http", "http://203.0.113.10/service/");
        intent.putExtra("productCode", activity.productCode);
        activity.startActivity(intent);
    }
}
