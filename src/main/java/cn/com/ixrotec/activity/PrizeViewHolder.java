/*
 * Per-row cache of the three prize TextViews, kept as the row tag by PrizeAdapter.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

public final class PrizeViewHolder {
    public TextView pointName;
    public TextView expAddress;
    public TextView createDate;

    final VipLishizhongjiangjiluActivity activity;

    public PrizeViewHolder(VipLishizhongjiangjiluActivity activity) {
        this.activity = activity;
    }
}
