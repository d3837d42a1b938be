/*
 * Sends clicks from the activity's share panel to VipFaXianHuoDongActivity.shareToWeChat, choosing
 * the share target from the clicked view's id.
 */
package cn.com.ixrotec.activity;

import android.view.View;

import cn.com.ixrotec.R;

class ActivityShareClickListener implements View.OnClickListener {

    /**
     * Held so that a click can call back into the activity's share method.
     */
    final VipFaXianHuoDongActivity activity;

    ActivityShareClickListener(VipFaXianHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the two share buttons are handled, and clicks from any other view id do nothing.
        // The int passed picks the share target.
        switch (v.getId()) {
            case R.id.shareWeiXin:
                System.out.println("分享给好友");
                // 0: 微信好友
                activity.shareToWeChat(0);

                // Without this break the first case would fall through and run the second share as
                // well.
                break;
            case R.id.sharepengyouquan:
                // 1: 朋友圈
                activity.shareToWeChat(1);
                System.out.println("分享到朋友圈");
                break;
        }
    }
}
