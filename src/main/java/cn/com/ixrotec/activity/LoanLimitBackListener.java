package cn.com.ixrotec.activity;

import android.view.View;

class LoanLimitBackListener implements View.OnClickListener {
    final VipLoadjiekuanxianyiActivity activity;

    LoanLimitBackListener(VipLoadjiekuanxianyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
