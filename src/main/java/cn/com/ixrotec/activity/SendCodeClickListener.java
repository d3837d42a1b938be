/*
 * When the network is up, asks the activity to request a code and starts a CodeCountDownTimer of
 * 120000 ms that ticks every 1000 ms, giving 120 one-second ticks. When offline it only shows a
 * toast.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.ixrotec.util.NetworkUtils;

class SendCodeClickListener implements View.OnClickListener {

    final VipFindPwdActivity activity;

    SendCodeClickListener(VipFindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.requestCode();
            activity.codeTimer = new CodeCountDownTimer(activity, 120000, 1 * 1000);
            activity.codeTimer.start();
        } else {
            Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
