/*
 * Validates the phone number on the next button before logging in. With no network it only shows a
 * toast. Otherwise an entry that is not exactly 11 characters opens PhoneErrorDialog, and any
 * other entry calls activity.login.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import cn.com.ixrotec.dialog.PhoneErrorDialog;
import cn.com.ixrotec.util.NetworkUtils;

/**
 * [输入用户手机号界面点击单击事件监听器]
 * [核对用户输入手机号]
 */
class PhoneNextClickListener implements OnClickListener{
	final VipInputPhoneActivity activity;
	PhoneNextClickListener(VipInputPhoneActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		//判断网络
		if(NetworkUtils.isNetworkAvailable(activity)){
			// The raw text is stored before validation, so phoneNumber holds even a rejected
			// entry.
			activity.phoneNumber = activity.phoneEdit.getText().toString();
			System.out.println("财宝发现财宝发现财宝发现财宝手机号++++++++++" + activity.phoneNumber);
			
			// Only length is checked: "1380013800" has 10 characters and is rejected, while any
			// 11-character entry passes.
			if(null==activity.phoneNumber || "".equals(activity.phoneNumber) || activity.phoneNumber.length()!=11){
				PhoneErrorDialog dialog = new PhoneErrorDialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
			}else {
				activity.login();
			}
		}else{
			Toast.makeText(activity, "网络无连接", Toast.LENGTH_SHORT).show();
		}
	
	}

}
