/*
 * Holds one income row's two TextViews so a recycled row can skip findViewById.
 */
package cn.com.ixrotec.activity;

import android.widget.TextView;

class InviteItemHolder {
	final VipShouYiMingXiActivity activity;
	TextView detailText;
	TextView statusText;
	InviteItemHolder(VipShouYiMingXiActivity activity){
		this.activity=activity;
	}
}
