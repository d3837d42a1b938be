/*
 * Validates the typed password on the submit button and starts the login when it passes. With no
 * network it only shows a toast. A password shorter than 6 or longer than 16 characters opens
 * PasswordDialog with the rule text.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.dialog.PasswordDialog;
import cn.com.ixrotec.util.NetworkUtils;

/**
 * [输入用户登录密码界面提交单击监听器]
 */
class PwdSubmitClickListener implements OnClickListener{
	final VipInputPwdActivity activity;
	PwdSubmitClickListener(VipInputPwdActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		//判断网络
		if(NetworkUtils.isNetworkAvailable(activity)){
			// Looks up the field on every tap and stores it on the activity, replacing any earlier
			// reference.
			activity.pwdEdit = (EditText)activity.findViewById(R.id.loginPwd);
			//获得用户输入密码
			activity.password = activity.pwdEdit.getText().toString();
			System.out.println("财宝发现财宝发现财宝发现财宝核对密码++++++++++");
			// Bounds are inclusive: "abc12" (5 characters) fails, while "abc123" (6 characters)
			// and any 16-character entry pass.
			if (null==activity.password || "".equals(activity.password)  || activity.password.length()<6 || activity.password.length()>16) {
				PasswordDialog dialog = new PasswordDialog(activity,"密码是6到16位之内字母数字组合!");
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
			}else { 
				// Runs only after both checks pass, so password is already stored when the request
				// reads it.
				activity.login();
			}
		}else{
			Toast.makeText(activity,"网络无连接", Toast.LENGTH_SHORT).show();
		}
	}

}
