package cn.com.ixrotec.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient {

    final VipFaXianHuoDongActivity activity;

    ActivityWebViewClient(VipFaXianHuoDongActivity activity) {
        this.activity = activity;
    }

    /**
     * Any page whose URL contains ixroTec.html closes this activity. The lottery check is an
     * exact match, so a URL with extra query parameters is not caught.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        System.out.println("----------------------活动跳转地址：" + url);
        if (url != null && url.contains("ixroTec.html")) {
            activity.finish();
        }
        if (url != null && url.equals("http://v.finance-app.example/faxian/lottery.html")) {// 进入抽奖页面后延时关闭
            // Finishes 1500 ms later so the lottery page shows briefly. The Handler binds to the
            // looper of the calling UI thread.
            new Handler().postDelayed(new DelayedFinishRunnable(this), 1500);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("----------------------活动跳转地址：" + url);
        view.loadUrl(url);
        return true;
    }
}
