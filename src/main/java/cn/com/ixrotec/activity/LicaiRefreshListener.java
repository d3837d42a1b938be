/*
 * Pull-to-refresh handler that waits 3000 ms on the calling thread's looper, then runs
 * LicaiRefreshDoneTask to reload and stop the spinner.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class LicaiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VipLicaiFragment fragment;

    LicaiRefreshListener(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new LicaiRefreshDoneTask(this), 3000);
    }
}
