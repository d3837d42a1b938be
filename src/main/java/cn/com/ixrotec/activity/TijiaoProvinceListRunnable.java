/*
 * Fetches the province-and-city list for the bank-card submit page and passes the provinces
 * JSONArray to the activity's handler as what 20019. The request carries only fixed values and
 * reads nothing from the activity's fields. If the reply is not JSON or has no provinces key,
 * jsonArray stays null, yet the message is still sent with that null obj.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * 银行卡提交窗口的线程任务，用于获取省市列表
 *
 */
class TijiaoProvinceListRunnable implements Runnable {
	
	// VipTixianAppendBankCardTijiaoActivity窗口的引用
	final VipTixianAppendBankCardTijiaoActivity activity;
	// 返回数据中省份列表的字段
	private final static String PROVINCES = "provinces";
	// 定义服务请求所需要的固定参数
	private final static String ADD_BANK_CARD_FUN_CODE = "fun_code";
	private final static String PLATFORM_MARK = "plateform_mark";
	private final static String LIST_OWN = "list_own";
	
	// 服务器返回数据的接收对象
	JSONArray jsonArray;
	
	
	TijiaoProvinceListRunnable(VipTixianAppendBankCardTijiaoActivity activity) {
		this.activity = activity;
	}
	
	
	/*
	 * 省市列表的线程方法，实现与服务器的交互，并返回查询结果
	 */
	public void run() {
		
		Map<String, String> postAddBankCard = new HashMap<String, String>();
		
		// 填入固定参数：接口标识符以及平台类型
		postAddBankCard.put(ADD_BANK_CARD_FUN_CODE,
				"20019cb");
		postAddBankCard.put(PLATFORM_MARK, "3");
		
		// 填入请求参数:固定值1
		postAddBankCard.put(LIST_OWN, "1");
		
		// 创建HttpSender的服务对象并发送Post请求
		HttpSender postAddCardService = new HttpSender(activity);
		String jsonStr = postAddCardService.postEncrypted("http://server.example/app.html", postAddBankCard, "UTF-8");
		System.out.println("连连省市编码列表接口返回数据"+jsonStr);
		

		// 解析返回的Json字符串，提取省份列表
		try {
			JSONObject jsonResult = new JSONObject(jsonStr);
			// getJSONArray throws if provinces is missing or is not an array. The catch then
			// leaves jsonArray as it was, which is null on a first run.
			jsonArray = jsonResult.getJSONArray(PROVINCES);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
			
		// 通知主线程按照请求码更新或提示结果
		Message m = Message.obtain();
		// what 20019 repeats the digits of the fun_code sent above; the receiving handler must
		// switch on this same value. Message.obtain takes the message from the shared pool instead
		// of allocating a new one.
		m.what = 20019;
		m.obj = jsonArray;
		activity.handler.sendMessage(m);	
		
	}

}
