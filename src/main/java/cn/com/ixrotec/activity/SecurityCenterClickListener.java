/*
 * Sends taps on the rows of the VipAnQuanZhongXinActivity screen to the screen that each row
 * opens. One instance can serve every row because onClick branches on the clicked view's resource
 * id. Each branch builds an explicit Intent with the held activity as its Context and starts it
 * from that activity.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

import cn.com.ixrotec.R;

/**
 * 功能组的点击事件监听
 *
 */
class SecurityCenterClickListener implements View.OnClickListener
{
    
    final VipAnQuanZhongXinActivity activity;
    
    SecurityCenterClickListener(VipAnQuanZhongXinActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * 功能组的点击监听
     * @param v 点击的VIEW
     */
    @Override
    public void onClick(View v)
    {
        // Only these five ids are handled. A click from any other view matches no case, so nothing
        // happens.
        switch (v.getId())
        {
            case R.id.xiugaigerenxinxi_rl:
            {
                // The held activity starts the new screen itself, so that activity stays below it
                // on the back stack and shows again when the new screen closes.
                Intent intent = new Intent(activity, VipXiuGaiGeRenXinXiActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.xiugaidenglumima_rl:
            {
                Intent intent = new Intent(activity, VipChangeLoginPwdActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.xiugaiquxianmima_rl:
            {
                Intent intent = new Intent(activity, VipChangeTixianPwdActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.zhaohuiquxianmima_rl:
            {
                Intent intent = new Intent(activity, VipFindTixianPwdActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.shoushimimashezhi_rl:
            {
                Intent intent = new Intent(activity, VipGesturePwdActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
    
}
