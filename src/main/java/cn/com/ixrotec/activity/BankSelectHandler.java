/*
 * Handles two replies on the select-bank screen: message 20033 with the withdrawal result from
 * WithdrawSubmitRunnable, and message 20019 with the province list from ProvinceListRunnable. A
 * 0000 result opens the success screen with the reply's bank name, card description and amount.
 * Any other code shows resp_msg as a toast when it is not empty. The province list fills the
 * province spinner and the parallel provinceCodes array that the selection listener reads.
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

class BankSelectHandler extends Handler{
	final VipTiXianSelectBankActivity activity;
	String[] provinceCodes;
	BankSelectHandler(VipTiXianSelectBankActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JSONObject response;
		switch(msg.what){
		case 20033://提现
			response=(JSONObject) msg.obj;
			// getString throws JSONException for a missing key, which is caught below, so a 0000
			// reply lacking bankName, card_no_des or tiXianJinE opens no screen.
			try {
				System.out.println("我来个去"+response.getString("resp_code"));
				if("0000".equals(response.getString("resp_code"))){
					Intent intent=new Intent(activity,VipTiXianSucceedActivity.class);
					intent.putExtra("bankName", response.getString("bankName"));
					intent.putExtra("card_no_des", response.getString("card_no_des"));
					intent.putExtra("tiXianJinE", response.getString("tiXianJinE"));
					activity.startActivity(intent);
				}else{
					if(!(response.getString("resp_msg").isEmpty())){
						Toast.makeText(activity, response.getString("resp_msg"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 20019://获取连连省市编号
		activity.provinces=(JSONArray) msg.obj;
		// Both arrays carry a leading placeholder, so spinner item i maps to provinces entry i-1.
		// For example, 30 provinces give 31 items.
		String[] provinceNames=new String[activity.provinces.length()+1];
		provinceNames[0]=new String("请选择省市");
		provinceCodes=new String[activity.provinces.length()+1];
		provinceCodes[0]=new String("0");
		// An entry that fails to parse leaves its name and code null in both arrays, which keeps
		// the indexes aligned.
		for(int i=1;i<=activity.provinces.length();i++){
		try {
			provinceNames[i]=((JSONObject)activity.provinces.get(i-1)).getString("provinceName");
			System.out.println("第"+i+"个省份名"+provinceNames[i]);
			provinceCodes[i]=((JSONObject)activity.provinces.get(i-1)).getString("provinceID");
			System.out.println("第"+i+"个省份码"+provinceCodes[i]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		activity.provinceSpinner=(Spinner)activity. findViewById(R.id.select_province_spinner);
		ArrayAdapter<String> provinceAdapter=new ArrayAdapter<String>(activity, R.layout.spinner_select_bank,provinceNames);
		// The closed spinner shows items with spinner_select_bank, and the open drop-down list
		// uses spinner_select_bank_item.
		provinceAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
		activity.provinceSpinner.setAdapter(provinceAdapter);
		// The listener indexes provinceCodes by spinner position, so provinceCodes must stay
		// aligned with provinceNames.
		activity.provinceSpinner.setOnItemSelectedListener(new BankSelectProvinceSelectedListener(this));
		break;
	default:
			break;
		}
}
}
