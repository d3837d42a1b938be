/*
 * A MessageDialog with fixed text; its only button just dismisses it.
 */
package cn.com.ixrotec.dialog;

import android.content.Context;

/** Tells how to become a VIP member. */
public class JoinVipDialog extends MessageDialog {

	public JoinVipDialog(Context context) {
		super(context, "如何成为VIP会员：\n开通VIP请联系客服。成为VIP会员后，购买理财产品可享受VIP额外收益。");
	}
}
