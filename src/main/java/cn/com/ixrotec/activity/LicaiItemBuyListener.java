/*
 * Click handler for the buy button of one grid row. It holds the product's lock flag and code as
 * they were when the row was bound, and opens VipBuyProductActivity with the code, or shows an
 * "unavailable" toast.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LicaiItemBuyListener implements View.OnClickListener {
    final LicaiAdapter adapter;
    private final String isLock;
    private final String productCode;

    /**
     * The values are copied at bind time, so a later change to productArray does not affect a
     * listener that already exists.
     */
    LicaiItemBuyListener(LicaiAdapter adapter, String isLock, String productCode) {
        this.adapter = adapter;
        this.isLock = isLock;
        this.productCode = productCode;
    }


    @Override
    public void onClick(View v) {
        if ("0".equals(isLock)) { // 0代表可购买
            Intent buyIntent = new Intent(this.adapter.fragment.getActivity(), VipBuyProductActivity.class);
            buyIntent.putExtra("code", productCode);
            this.adapter.fragment.startActivity(buyIntent);
        } else {
            Toast.makeText(this.adapter.fragment.getActivity(), "产品正在炼制中，敬请期待", Toast.LENGTH_SHORT).show();
        }
    }

}
