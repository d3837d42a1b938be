/*
 * Closes the VipBankXianEActivity given to the constructor whenever a view using this listener is
 * clicked, whichever view it is.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class BankXianEFinishListener implements View.OnClickListener
{
    
    final VipBankXianEActivity activity;
    
    BankXianEFinishListener(VipBankXianEActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
    
}
