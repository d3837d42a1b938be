/*
 * Submits a withdrawal request on a worker thread. It gathers the member id, card number, token,
 * white-list flag, and province and city codes from the card-submit activity's fields. It reads
 * the pay password and branch name directly from that activity's edit boxes. It posts all of this
 * through HttpSender.postEncrypted and sends the parsed reply to the activity's handler as message
 * 20033, the code WithdrawSubmitHandler treats as the withdrawal result.
 */
package cn.com.ixrotec.activity;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/**
 * 银行卡提交窗口的线程任务，用于提交提现申请
 *
 */
class WithdrawRequestRunnable implements Runnable {
	
	// VipTixianAppendBankCardTijiaoActivity窗口的引用
	final VipTixianAppendBankCardTijiaoActivity activity;
	// 定义服务请求所需要的固定参数
	private final static String REQUEST_WITHDRAW_FUN_CODE = "fun_code";
	private final static String PLATFORM_MARK = "plateform_mark";
	// 定义服务请求所需要用户输入参数
	private final static String MEMBER_ID = "id";
	private final static String BANK_NAME = "brabank_name";		// 开户行支行
	private final static String CARD_NUMBER = "card_no";	// 银行卡号
	private final static String PAY_PASSWORD = "payPassword";			// 支付密码
	private final static String PROVINCE_CODE = "province_code";			// 省份编码
	private final static String CITY_CODE = "city_code";			// 城市编码
	private final static String BANK_TOKEN = "token";			// 银行token
	private final static String IS_IN_BANK_WHITE_LIST = "isInBankWhiteList";				// 是否为支持银行
	
	
	// 服务器返回数据的接收对象
	JSONObject jsonResult;
	
	
	WithdrawRequestRunnable(VipTixianAppendBankCardTijiaoActivity activity) {
		this.activity = activity;
	}
	
	
	/*
	 * 提现申请的线程方法，实现与服务器的交互，并返回查询结果
	 */
	public void run() {
		
		Map<String, String> postAddBankCard = new HashMap<String, String>();
		
		// 填入固定参数：接口标识符以及平台类型
		postAddBankCard.put(REQUEST_WITHDRAW_FUN_CODE, "20033cb");
		postAddBankCard.put(PLATFORM_MARK, "3");
		
		// 填入用户生成的请求参数
		postAddBankCard.put(MEMBER_ID, activity.id);
		postAddBankCard.put(CARD_NUMBER, activity.cardNo);
		// These two values are read from the EditText widgets on the worker thread when run()
		// reaches this point. Whatever the boxes hold at that moment is sent.
		postAddBankCard.put(PAY_PASSWORD, activity.withdrawPwdEdit.getText().toString());
		postAddBankCard.put(BANK_NAME, activity.branchNameEdit.getText().toString());
		// HashMap accepts null values, so activity fields that were never set go into the request
		// map as null.
		postAddBankCard.put(IS_IN_BANK_WHITE_LIST, activity.isInBankWhiteList);
		postAddBankCard.put(PROVINCE_CODE, activity.provinceCode);
		postAddBankCard.put(CITY_CODE, activity.cityCode);
		postAddBankCard.put(BANK_TOKEN, activity.token);
		
		
		// 创建HttpSender的服务对象并发送Post请求
		HttpSender postAddCardService = new HttpSender(activity);
		String jsonStr = postAddCardService.postEncrypted("http://server.example/app.html", postAddBankCard, "UTF-8");
		System.out.println("连连省市编码列表接口返回数据"+jsonStr);
		

		// 解析返回的Json字符串
		try {
			// A reply that is not valid JSON leaves jsonResult at its earlier value, null on a
			// first run. WithdrawSubmitHandler shows a network-failure toast when obj is null.
			jsonResult = new JSONObject(jsonStr);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
			
		// 通知主线程按照请求码更新或提示结果
		Message m = Message.obtain();
		m.what = 20033;
		m.obj = jsonResult;
		activity.handler.sendMessage(m);	
		
	}

}
