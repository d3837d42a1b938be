/*
 * Sends the 20009cb logout request through HttpSender, using the fragment's host activity as
 * context. It posts the parsed reply, or null on a parse failure, to the fragment's handler as
 * message 1.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.com.ixrotec.http.HttpSender;

import org.json.JSONObject;

class LogoutRunnable implements Runnable{
	final VipShezhiFragment fragment;
	JSONObject response;
	LogoutRunnable(VipShezhiFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void run() {
		Map<String,String> params=new HashMap<String,String>();
		params.put("fun_code", "20009cb");
		params.put("plateform_mark", "3");
		// getActivity returns null once the fragment is detached, so this must run while it is
		// attached.
		HttpSender httpSender=new HttpSender(fragment.getActivity());
		String resStr=httpSender.postEncrypted("https://api.server.example/app.html", params, "UTF-8");
		System.out.println("退出账号返回数据"+resStr);
		
		try{
		response = new JSONObject(resStr);
		} catch (Exception e) {
		e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what=1;
		msg.obj=response;
		fragment.handler.sendMessage(msg);
	}
}
