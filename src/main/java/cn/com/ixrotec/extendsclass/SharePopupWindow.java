/*
 * Builds a full-width bottom sheet from the share_popup layout and wires its three buttons. Both
 * share targets use one ShareItemClickListener, so the screen's listener must tell them apart by
 * the clicked view's id.
 */
package cn.com.ixrotec.extendsclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.ixrotec.R;

/** Bottom share sheet: 微信好友 (shareWeiXin), 朋友圈 (sharepengyouquan) and 取消. */
public class SharePopupWindow extends PopupWindow {

	public SharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.share_popup, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable, with a background drawable set, lets a touch
		// outside the sheet or the back key dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		View.OnClickListener itemClick = new ShareItemClickListener(this, itemsOnClick);
		view.findViewById(R.id.shareWeiXin).setOnClickListener(itemClick);
		view.findViewById(R.id.sharepengyouquan).setOnClickListener(itemClick);
		view.findViewById(R.id.share_cancel).setOnClickListener(new ShareCancelClickListener(this));
	}
}
