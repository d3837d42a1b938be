/*
 * Maps the two share buttons on VipJiaShouYiActivity to shareToWeChat: 0 for shareWeiXin and 1 for
 * sharepengyouquan. Clicks from any other view id do nothing.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.ixrotec.R;

/**
 * [我的加收益界面点击具体分享方式的单击事件监听器]
 */
class JiaShouYiShareClickListener implements OnClickListener{
	final VipJiaShouYiActivity activity;
	JiaShouYiShareClickListener(VipJiaShouYiActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shareWeiXin:
				System.out.println("分享给好友");
				activity.shareToWeChat(0);
				break;
			case R.id.sharepengyouquan:
				activity.shareToWeChat(1);
				System.out.println("分享到朋友圈");
				break;
			default:
				break;
		}
	}

}
