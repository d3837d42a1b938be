/*
 * Holds the button and image of one recycled grid item. FaxianActivityAdapter stores it in the
 * item view's tag.
 */
package cn.com.ixrotec.activity;

import android.widget.Button;
import android.widget.ImageView;

public final class FaxianViewHolder {
    public Button button;
    public ImageView image;

    final VipFaxianFragment fragment;

    public FaxianViewHolder(VipFaxianFragment fragment) {
        this.fragment = fragment;
    }
}
