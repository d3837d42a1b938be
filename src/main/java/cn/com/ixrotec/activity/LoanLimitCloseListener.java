package cn.com.ixrotec.activity;

import android.view.View;

class LoanLimitCloseListener implements View.OnClickListener {
    final VipLoadjiekuanxianyiActivity activity;

    LoanLimitCloseListener(VipLoadjiekuanxianyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
