/*
 * Copies the typed name and ID number into realName and idNumber before calling submitTestify, so
 * the request sees the current text. With no network it only shows a toast and sends nothing.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.ixrotec.util.NetworkUtils;

class RealNameSubmitListener implements View.OnClickListener {
	final VipRealNameTestifyActivity activity;

	RealNameSubmitListener(VipRealNameTestifyActivity vipreal) {
		activity = vipreal;
	}

	public void onClick(View view) {
		activity.realName = activity.realNameEt.getText().toString();
		activity.idNumber = activity.idNumberEt.getText().toString();
		if (NetworkUtils.isNetworkAvailable(activity))
			activity.submitTestify();
		else
			Toast.makeText(activity, "网络无连接", Toast.LENGTH_SHORT).show();
	}
}
