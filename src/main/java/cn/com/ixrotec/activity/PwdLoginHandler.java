/*
 * Acts on the password check once PwdSubmitRunnable signals message 200, reading the outcome from
 * activity.loginApi. On success, a viewOpt of "0" sends the user to real-name verification. Any
 * other value may save the credentials, records the login state and mobile in CryptoConfig, opens
 * the main screen, and finishes both this screen and the phone screen. On failure, a non-empty
 * resp_msg opens PasswordDialog.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.dialog.PasswordDialog;

/**
 * [输入用户登录密码界面接口消息判断处理类]
 */
class PwdLoginHandler extends Handler{
	final VipInputPwdActivity activity;
	PwdLoginHandler(VipInputPwdActivity activity){
		this.activity=activity;
	}
	 @Override
	 public void handleMessage(Message msg){
			super.handleMessage(msg); 
			if(msg.what==200){
				String  resp_code =activity.loginApi.getRespCode();
				String  resp_msg =activity.loginApi.getRespMsg();
				
				if ("0000".equals(resp_code)) {
					// viewOpt holds the reply's user_auth field, because PwdSubmitRunnable passes
					// it in that slot.
					if ("0".equals(activity.loginApi.getViewOpt())) {
						Intent intent = new Intent(activity, VipRealNameTestifyActivity.class);
						intent.putExtra("phoneMumber", activity.phoneNumber);
						activity.startActivity(intent);
					}else {
						
						if (activity.savePwdCheckBox.isChecked()) {
							System.out.println("保存用户名密码------------");
							try {
								// savePassword returning false only shows a toast and the login
								// still goes ahead; a thrown exception is just logged.
								if (!activity.pwdHelper.savePassword(activity.phoneNumber, activity.password, "rememberpassword.txt")) {
									Toast.makeText(activity, "开启免登录失败", Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else {
							System.out.println("没有保存用户名密码------------");
						}
						// The login state and mobile are set before the main screen starts, so
						// they are in place when it opens.
						CryptoConfig.setLoginState("login");
						CryptoConfig.setMobile(activity.phoneNumber);
						//跳转界面
						Intent intent = new Intent(activity, VipMainActivity.class);
						activity.startActivity(intent);	
						activity.finish();
						// Finishes the phone screen through its static instance, so neither login
						// screen stays in the back stack.
						VipInputPhoneActivity.instance.finish();
						
					}
					
				}else {
					// An empty resp_msg means no dialog at all.
					if (!resp_msg.isEmpty()) {
						PasswordDialog dialog = new PasswordDialog(activity,resp_msg);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.show();
					}
				}
			
			}
		 }
}
