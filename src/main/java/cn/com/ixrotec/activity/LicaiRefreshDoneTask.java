/*
 * Runs after the pull-to-refresh delay: it reloads products and then stops the fragment's refresh
 * spinner.
 */
package cn.com.ixrotec.activity;

class LicaiRefreshDoneTask implements Runnable {
    final LicaiRefreshListener parent;

    LicaiRefreshDoneTask(LicaiRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.fragment.refreshProducts();
        this.parent.fragment.swipeRefresh.setRefreshing(false);
    }
}
