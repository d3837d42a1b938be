/*
 * Runs after ExitRefreshListener's delay: it reloads the exit orders, then stops the swipe
 * indicator.
 */
package cn.com.ixrotec.activity;

class ExitRefreshTask implements Runnable {
    final ExitRefreshListener listener;

    ExitRefreshTask(ExitRefreshListener exitrefreshlistener) {
        listener = exitrefreshlistener;
    }

    public void run() {
        listener.fragment.loadExitOrders();
        listener.fragment.exitRefresh.setRefreshing(false);
    }
}
