package cn.com.ixrotec.activity;

class HoldingRefreshTask implements Runnable {
    final HoldingRefreshListener listener;

    HoldingRefreshTask(HoldingRefreshListener holdingrefreshlistener) {
        listener = holdingrefreshlistener;
    }

    public void run() {
        listener.fragment.loadExitOrders();
        listener.fragment.exitRefresh.setRefreshing(false);
    }
}
