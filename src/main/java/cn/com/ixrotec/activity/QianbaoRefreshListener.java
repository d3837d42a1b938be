/*
 * On a pull-to-refresh, waits 2000 ms on a Handler tied to the calling thread's looper, then runs
 * QianbaoRefreshTask.
 */
package cn.com.ixrotec.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class QianbaoRefreshListener implements OnRefreshListener {
    final VipQianbaoFragment fragment;

    QianbaoRefreshListener(VipQianbaoFragment vipqianbaofragment) {
        fragment = vipqianbaofragment;
    }

    public void onRefresh() {
        (new android.os.Handler()).postDelayed(new QianbaoRefreshTask(this), 2000L);
    }
}
