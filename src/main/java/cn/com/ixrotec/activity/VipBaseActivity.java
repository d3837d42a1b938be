/*
 * Base activity that, on every resume, checks connectivity through NetworkUtils and shows a short
 * centred toast when none is available; it does not block the screen.
 */
package cn.com.ixrotec.activity;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import cn.com.ixrotec.util.NetworkUtils;

/**
 * 所有activity的基类，检查网络状态
 */
public class VipBaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		// 检测网络是否连接，若未连接给予相关提示
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast toast = Toast.makeText(this, "网络无连接,请检查网络...",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

}
