/*
 * Runnable that finishes the activity held by the given ActivityWebViewClient when it runs, which
 * is how a delayed close is done.
 */
package cn.com.ixrotec.activity;

class DelayedFinishRunnable implements Runnable {

    final ActivityWebViewClient client;

    DelayedFinishRunnable(ActivityWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.finish();
    }
}
