/*
 * Finishes the VipBaoZhang activity held since construction on any click, without checking which
 * view fired it.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BaoZhangCloseListener implements View.OnClickListener
{
    
    final VipBaoZhang activity;
    
    BaoZhangCloseListener(VipBaoZhang activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
    
}
