/*
 * Finishes the VipBuyDetailActivity held since construction on any click, whichever view the
 * listener is attached to.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BuyDetailFinishListener implements View.OnClickListener
{
    
    final VipBuyDetailActivity activity;
    
    BuyDetailFinishListener(VipBuyDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
    
}
