/*
 * Per-row cache of the product grid's views, stored as the row tag; divider is only assigned for
 * rows whose divider gets hidden.
 */
package cn.com.ixrotec.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class LicaiViewHolder {
    public TextView productName;
    public TextView yieldRate;
    public TextView wealYield;
    public TextView vipYield;
    public TextView joinVip;
    public ImageView divider;

    final VipLicaiFragment fragment;

    public LicaiViewHolder(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }
}
