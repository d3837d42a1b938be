/*
 * Finishes VipLoadjiekuanxianyiActivity on any click, the same action that DetailClickListener
 * takes for that activity.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class LoanAgreementBackListener implements View.OnClickListener {
    final VipLoadjiekuanxianyiActivity activity;

    LoanAgreementBackListener(VipLoadjiekuanxianyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
