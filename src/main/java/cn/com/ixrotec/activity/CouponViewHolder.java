/*
 * Per-row cache of the seven coupon TextViews filled by CouponAdapter, kept as the row's tag so
 * that recycled rows skip findViewById.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

public final class CouponViewHolder {
    public TextView rate;
    public TextView couponName;
    public TextView products;
    public TextView useRange;
    public TextView expiry;
    public TextView status;
    public TextView useTime;

    final VipJiaxiquanyishiyongActivity activity;

    public CouponViewHolder(VipJiaxiquanyishiyongActivity activity) {
        this.activity = activity;
    }
}
