/*
 * Updates the card-submit screen from worker results, choosing the work by msg.what. Code 20019
 * carries a JSON array of provinces that becomes the province spinner. Code 20033 carries the
 * withdrawal reply, which either opens the success screen or shows the server's message.
 * provinceCodes is rebuilt with each province list and kept index-aligned with the spinner
 * entries. TijiaoProvinceSelectedListener is built with this handler, which gives it access to
 * that array.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

class WithdrawSubmitHandler extends Handler {

	// 银行卡提交窗口引用
	final VipTixianAppendBankCardTijiaoActivity activity;
	// 省份编码集合
	String[] provinceCodes;
	
	
	// 构造函数，传入窗口引用
	WithdrawSubmitHandler(VipTixianAppendBankCardTijiaoActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// 按省份列表和提现结果分别处理
		switch(msg.what) {
		// 系统返回的省份列表
		case 20019:
			
			activity.provinces = (JSONArray)msg.obj;
			// 声明适配器集合对象，并开辟存储空间
			String[] provinceNames = new String[activity.provinces.length()+1];
			// 添加默认值，提醒用户选择
			provinceNames[0] = new String("请选择省市");
			// Position 0 is the prompt with code "0", and position i holds JSON item i-1, so 31
			// provinces give 32 entries.
			provinceCodes = new String[activity.provinces.length()+1];
			// 逐个获取省份编码与名字对照添加到适配器集合
			provinceCodes[0] = new String("0");
			for( int i=1; i<=activity.provinces.length(); i++) {
				try {
					// If a getString here fails, that position stays null and the loop continues.
					provinceNames[i] = ( (JSONObject)(activity.provinces.get(i-1)) ).getString("provinceName");
					System.out.println("第"+i+"个省份名"+provinceNames[i]);
					provinceCodes[i] = ( (JSONObject)(activity.provinces.get(i-1)) ).getString("provinceID");
					System.out.println("第"+i+"个省份码"+provinceCodes[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			// 获取省市的Spinner组件
			activity.provinceSpinner = (Spinner)activity.findViewById(R.id.select_province_spinner);
			// 创建适配器
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(activity,
					R.layout.spinner_select_bank, provinceNames);
			// 下拉菜单出现时的样式
			spinnerAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
			// 适配器加载给Spinner
			activity.provinceSpinner.setAdapter(spinnerAdapter);
			// Spinner选择监听器
			activity.provinceSpinner.setOnItemSelectedListener(new TijiaoProvinceSelectedListener(this));
			break;
			
		// 提现申请的返回结果
		case 20033:
			
			JSONObject submitJson = (JSONObject)msg.obj;
			if (submitJson == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			
			try {
				// 根据返回码判断是否调用成功，不成功则继续判断返回信息是否为空
				if( "0000".equals(submitJson.getString("resp_code"))){
					
						// On "0000", the success screen receives bankName, card_no_des and
						// tiXianJinE from the reply. If any of them is missing, getString throws
						// before startActivity and no screen opens.
						Intent tiXianSucceedIntent = new Intent(activity, VipTiXianSucceedActivity.class);
						
						// 传递银行名称,处理后的银行卡号，提现金额
						tiXianSucceedIntent.putExtra("bankName",submitJson.getString("bankName"));
						tiXianSucceedIntent.putExtra("card_no_des",submitJson.getString("card_no_des"));
						tiXianSucceedIntent.putExtra("tiXianJinE",submitJson.getString("tiXianJinE"));
											
						// 开启提现成功页面
						activity.startActivity(tiXianSucceedIntent);
				}
				else {
					// 提取返回的提示信息
					if( !submitJson.getString("resp_msg").isEmpty() ) {
						// Any other code shows resp_msg as a toast unless it is empty. A reply
						// without resp_code or resp_msg throws and is only logged.
						Toast.makeText(activity, submitJson.getString("resp_msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
			
		default:
			break;
		}
		
	}
	
	

}
