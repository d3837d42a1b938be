/*
 * Handles pull-to-refresh on VipQianbaoFragment's exit list by scheduling ExitRefreshTask two
 * seconds later on the calling thread's looper.
 */
package cn.com.ixrotec.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class ExitRefreshListener implements OnRefreshListener {
    final VipQianbaoFragment fragment;

    ExitRefreshListener(VipQianbaoFragment vipqianbaofragment) {
        fragment = vipqianbaofragment;
    }

    public void onRefresh() {
        (new android.os.Handler()).postDelayed(new ExitRefreshTask(this), 2000L);
    }
}
