/*
 * Sends the card number entered on the add-card screen to the server on a worker thread. It then
 * hands the parsed reply back to that screen's handler. The activity must set cardNo before the
 * thread starts, as the submit listener does. The reply always goes out as a Message with what
 * 20032, whose obj is the parsed JSONObject.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * 添加银行卡窗口的线程任务，用于请求添加银行卡接口
 *
 */
class AddBankCardRunnable implements Runnable {
	
	// VipTixianAppendBankCardActivity窗口的引用
	final VipTixianAppendBankCardActivity activity;
	// 定义服务请求所需要的固定参数
	private final static String ADD_BANK_CARD_FUN_CODE = "fun_code";
	private final static String PLATFORM_MARK = "plateform_mark";
	// 定义服务请求所需要用户输入参数
	private final static String ADD_CARD_NUMBER = "card_no";
	
	// 服务器返回数据的接收对象
	JSONObject jsonResult;
	
	
	AddBankCardRunnable(VipTixianAppendBankCardActivity activity) {
		this.activity = activity;
	}
	
	
	/*
	 * 添加银行卡的线程方法，实现与服务器的交互，并返回查询结果
	 */
	public void run() {
		
		Map<String, String> postAddBankCard = new HashMap<String, String>();
		
		// 填入固定参数：接口标识符以及平台类型
		postAddBankCard.put(ADD_BANK_CARD_FUN_CODE, "20032cb");
		postAddBankCard.put(PLATFORM_MARK, "3");
		
		// 填入用户生成的请求参数:银行卡号
		postAddBankCard.put(ADD_CARD_NUMBER, activity.cardNo);
		
		// 创建HttpSender的服务对象并发送Post请求
		HttpSender postAddCardService = new HttpSender(activity);
		String jsonStr = postAddCardService.postEncrypted("http://server.example/app.html", postAddBankCard, "UTF-8");
		System.out.println("添加银行卡接口返回数据"+jsonStr);
		

		// 解析返回的Json字符串
		try {
			// If the reply cannot be parsed, jsonResult keeps its earlier value, which is null on
			// a first run, and the message is still sent with it.
			jsonResult = new JSONObject(jsonStr);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
			
		// 通知主线程按照请求码更新或提示结果
		Message m = Message.obtain();
		m.what = 20032;
		m.obj = jsonResult;
		activity.handler.sendMessage(m);	
		
	}

}
