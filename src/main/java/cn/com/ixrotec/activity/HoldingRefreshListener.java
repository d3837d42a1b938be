package cn.com.ixrotec.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class HoldingRefreshListener implements OnRefreshListener {
    final VipQianbaoFragment fragment;

    HoldingRefreshListener(VipQianbaoFragment vipqianbaofragment) {
        fragment = vipqianbaofragment;
    }

    public void onRefresh() {
        (new android.os.Handler()).postDelayed(new HoldingRefreshTask(this), 2000L);
    }
}
