/*
 * Marks the agreement as read on VipBuyProductActivity by showing haveReadImg and hiding
 * notReadImg. BuyProductClickListener checks these images before it allows a purchase.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class MarkReadClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    MarkReadClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.haveReadImg.setVisibility(View.VISIBLE);
        activity.notReadImg.setVisibility(View.GONE);
    }
}
