/*
 * Click handler for the top product's buy button. It reads the lock flag and code of productArray
 * index 0 through the handler's fragment, then either opens VipBuyProductActivity with the code as
 * the "code" extra or shows a toast that the product is not yet available.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

class LicaiBuyClickListener implements View.OnClickListener {
    final LicaiHandler handler;

    LicaiBuyClickListener(LicaiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        try {
            // Index 0 is the product shown at the top; LicaiAdapter starts its rows at index 1. A
            // missing array or key is caught and the click does nothing.
            String isLock = ((JSONObject) this.handler.fragment.productArray.get(0)).getString("isLock");
            if ("0".equals(isLock)) { // 0代表可购买
                Intent buyIntent = new Intent(this.handler.fragment.getActivity(), VipBuyProductActivity.class);
                String productCode = ((JSONObject) this.handler.fragment.productArray.get(0)).getString("product_code");
                buyIntent.putExtra("code", productCode);
                this.handler.fragment.startActivity(buyIntent);
            } else {
                Toast.makeText(this.handler.fragment.getActivity(), "产品正在炼制中，敬请期待", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
