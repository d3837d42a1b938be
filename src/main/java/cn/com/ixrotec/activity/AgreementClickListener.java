/*
 * Opens VipLoadjiekuanxianyiActivity to show a contract, passing the activity's argeementUrl as it
 * stands at click time.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看合同点击监听器
 */
class AgreementClickListener implements View.OnClickListener {

    final VipCreditInfoDetailActivity activity;

    AgreementClickListener(VipCreditInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VipLoadjiekuanxianyiActivity.class);
        // The key is spelled argeement_url, and the receiving screen must read that exact key.
        intent.putExtra("argeement_url", activity.argeementUrl);
        activity.startActivity(intent);
    }
}
