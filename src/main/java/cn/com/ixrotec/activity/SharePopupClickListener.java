/*
 * Shows a SharePopupWindow built with the activity's clickListener, anchored to the
 * faxianhuodong_web view and placed at the bottom centre with no offset.
 */
package cn.com.ixrotec.activity;

import android.view.Gravity;
import android.view.View;

import cn.com.ixrotec.R;
import cn.com.ixrotec.extendsclass.SharePopupWindow;

class SharePopupClickListener implements View.OnClickListener {

    final VipFaXianHuoDongActivity activity;

    SharePopupClickListener(VipFaXianHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 实例化分享弹窗
        SharePopupWindow menuWindow = new SharePopupWindow(activity, activity.clickListener);
        // 显示窗口
        menuWindow.showAtLocation((View) activity.findViewById(R.id.faxianhuodong_web), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 设置layout在PopupWindow中显示的位置
    }
}
