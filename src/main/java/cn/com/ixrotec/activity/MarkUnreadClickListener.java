/*
 * Reverses MarkReadClickListener by hiding haveReadImg and showing notReadImg. After this,
 * BuyProductClickListener shows only its read-the-agreement toast.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class MarkUnreadClickListener implements View.OnClickListener {
    final VipBuyProductActivity activity;

    MarkUnreadClickListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override //android.view.View.OnClickListener
    public void onClick(View v) {
        activity.haveReadImg.setVisibility(View.GONE);
        activity.notReadImg.setVisibility(View.VISIBLE);
    }
}
