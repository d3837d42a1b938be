/*
 * Receives the reply posted with what 20032 for VipTixianAppendBankCardActivity. On resp_code
 * "0000" it opens VipTixianAppendBankCardTijiaoActivity, passing the activity's userId plus fields
 * copied from the reply. Otherwise it toasts a non-empty resp_msg. Other what values are ignored.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

class TixianAppendBankCardHandler extends Handler {

	// 添加银行卡窗口的引用
	final VipTixianAppendBankCardActivity activity;
	
	TixianAppendBankCardHandler(VipTixianAppendBankCardActivity activity) {
		this.activity = activity;
	}
	
	
	/*
	 * Handler类处理消息的方法，自动获取所传递的消息后处理并调用
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// 根据接口类型进行相应的处理
		switch(msg.what) {
		case 20032:
			JSONObject bankCardJson = (JSONObject)msg.obj;
			try {
				// 根据返回码判断是否调用成功，不成功则继续判断返回信息是否为空
				if( "0000".equals(bankCardJson.getString("resp_code"))){
				// 成功,开启绑定银行卡提交窗口
					Intent tixianIntent = new Intent(activity, VipTixianAppendBankCardTijiaoActivity.class);
					// 将跳转时需要的标识符和返回数据传递到绑定银行卡提交窗口
					tixianIntent.putExtra("id", activity.userId);
					// getString throws if any of these keys is missing. A success reply that lacks
					// one therefore lands in the catch, and no page opens. All extras are passed
					// as strings.
					tixianIntent.putExtra("token", bankCardJson.getString("token"));
					tixianIntent.putExtra("bank_name", bankCardJson.getString("bank_name"));
					tixianIntent.putExtra("card_type", bankCardJson.getString("card_type"));
					tixianIntent.putExtra("card_no", bankCardJson.getString("card_no"));
					tixianIntent.putExtra("isInBankWhiteList", bankCardJson.getString("isInBankWhiteList"));
					// 开启绑定银行卡提交窗口
					activity.startActivity(tixianIntent);
				}
				else {
					// 提取返回的提示信息
					if( !bankCardJson.getString("resp_msg").isEmpty() ) {
						// resp_msg is read twice, once to test it and once to show it. An empty
						// message gives no toast.
						Toast.makeText(activity, bankCardJson.getString("resp_msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				// A null obj or any missing key, resp_code included, ends here with only a printed
				// trace.
				e.printStackTrace();
			}	
			break;
		default:
			break;
		}
		
	}

}
