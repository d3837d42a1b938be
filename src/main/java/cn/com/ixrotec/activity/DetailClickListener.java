/*
 * Finishes VipLoadjiekuanxianyiActivity on any click, the same action that
 * LoanAgreementBackListener takes for that activity.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final VipLoadjiekuanxianyiActivity activity;

    DetailClickListener(VipLoadjiekuanxianyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
