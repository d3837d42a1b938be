/*
 * Runs as a Runnable that posts the activity's product code, with fixed function and platform
 * parameters, and parses the reply into the fields below. Results go to the activity's handler as
 * messages that it must tell apart by what. A status message with what 5 is always sent. Only when
 * resp_code is 0000 do four data messages follow.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.ixrotec.http.HttpSender;

/** 顶层类 线程 商品信息 <br>
 *  商品编码  产品Json对象  额度列表Json数组  收益列表Json数组
 * */
class VipBuyProductLoader implements Runnable {
	
	final VipBuyProductActivity activity;
	
	JSONObject response;
	
	/**
	 * Filled in order from the reply. A lookup error stops the later ones, so for example a reply
	 * without moneyLevels still sets product and yields but leaves moneyLevels null.
	 */
	String respCode;
	String respMsg;
	JSONObject product;
	JSONArray yields;
	JSONArray moneyLevels;
	
	VipBuyProductLoader(final VipBuyProductActivity activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("fun_code", "20013cb");
		params.put("plateform_mark", "3");
		params.put("product_code", activity.productCode);
		System.out.println("购买产品的编码"+activity.productCode);
		final HttpSender sender = new HttpSender(activity);
		final String result = sender.postEncrypted("http://v.example/app.html", params, "UTF-8");
		System.out.println("购买产品展示接口返回数据"+result);
		try {
			response = new JSONObject(result);
			respCode = response.getString("resp_code");
			respMsg = response.getString("resp_msg");
			product = new JSONObject(result).getJSONObject("product");
			yields = new JSONObject(result).getJSONArray("yields");
			moneyLevels = new JSONObject(result).getJSONArray("moneyLevels");
		} catch (Exception e) {
			e.printStackTrace();
		}
		//发消息， 去相应的handler去执行handlerMessage ，来处理页面效果。
		final Message systemMessage = Message.obtain();
		// The status message is sent first whatever the outcome. Its Bundle holds resp_code and
		// resp_msg, both null when the reply could not be parsed.
		systemMessage.what = 5;
		final Bundle bundle = new Bundle();
		bundle.putString("resp_code", respCode);
		bundle.putString("resp_msg", respMsg);
		systemMessage.setData(bundle);
		activity.handler.sendMessage(systemMessage);
		//请求成功时分别发送产品、收益、完整响应和额度数据。
		if ("0000".equals(respCode)) {
			
			// These go out as product (1), yields (2), whole response (3), money levels (4), and
			// the handler's queue delivers them in that order.
			final Message productMessage = new Message();
			productMessage.what = 1;
			productMessage.obj = product;
			activity.handler.sendMessage(productMessage);
			
			final Message yieldsMessage = new Message();
			yieldsMessage.what = 2;
			yieldsMessage.obj = yields;
			activity.handler.sendMessage(yieldsMessage);
			
			final Message responseMessage = new Message();
			responseMessage.what = 3;
			responseMessage.obj = response;
			activity.handler.sendMessage(responseMessage);
			
			final Message moneyLevelsMessage = new Message();
			moneyLevelsMessage.what = 4;
			moneyLevelsMessage.obj = moneyLevels;
			activity.handler.sendMessage(moneyLevelsMessage);
			
		}
	}
}
