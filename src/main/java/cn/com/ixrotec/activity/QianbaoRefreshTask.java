/*
 * Runs after the refresh delay. It reloads holding orders through the fragment, then turns off
 * holdingRefresh's refreshing indicator.
 */
package cn.com.ixrotec.activity;

class QianbaoRefreshTask implements Runnable {
    final QianbaoRefreshListener listener;

    QianbaoRefreshTask(QianbaoRefreshListener qianbaorefreshlistener) {
        listener = qianbaorefreshlistener;
    }

    public void run() {
        listener.fragment.loadHoldingOrders();
        listener.fragment.holdingRefresh.setRefreshing(false);
    }
}
