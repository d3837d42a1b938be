/*
 * Applies the three server replies of the withdrawal screen to VipQianBaoTiXianActivity by message
 * code. A code of 20019 builds the province spinner, 20029 fills the bank card summary and keeps
 * values the submit needs, and 20030 reacts to the submit result. provinceIds is shared with
 * ProvinceSelectedListener, which indexes it by spinner position.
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

/**
 * 异步处理类
 */
class WithdrawHandler extends Handler {
	final VipQianBaoTiXianActivity activity;
	/**
	 * Index 0 holds the placeholder "0", and entry i holds the id of provinces entry i - 1.
	 */
	String[] provinceIds;
	WithdrawHandler(VipQianBaoTiXianActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 20019:
			activity.provinces = (JSONArray) msg.obj;
			// With 3 provinces, both arrays get 4 slots, with slot 0 as the prompt.
			String[] provinceNames = new String[activity.provinces.length() + 1];
			provinceNames[0] = new String("请选择省市");
			provinceIds = new String[activity.provinces.length() + 1];
			provinceIds[0] = new String("0");
			for (int i = 1; i <= activity.provinces.length(); i++) {
				try {
					provinceNames[i] = ((JSONObject) activity.provinces.get(i - 1)).getString("provinceName");
					System.out.println("第" + i + "个省份名" + provinceNames[i]);
					provinceIds[i] = ((JSONObject) activity.provinces.get(i - 1)).getString("provinceID");
					System.out.println("第" + i + "个省份码" + provinceIds[i]);
				} catch (Exception e) {
					// A bad entry leaves its slots null, and the loop moves on to the next
					// province.
					e.printStackTrace();
				}
			}
			activity.provinceSpinner = (Spinner) activity.findViewById(R.id.select_province_spinner);
			ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(activity, 
					R.layout.spinner_select_bank, provinceNames);
			provinceAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
			activity.provinceSpinner.setAdapter(provinceAdapter);
			activity.provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
			break;
		case 20029:
			JSONObject bankInfoResponse = (JSONObject) msg.obj;
			try {
				activity.bankNameTv.setText(bankInfoResponse.getString("bank_name") 
						+ bankInfoResponse.getString("card_type_des"));
				activity.cardNoSubTv.setText(bankInfoResponse.getString("card_no_sub2"));
				// SubmitWithdrawRunnable sends isInBankWhiteList and token back, so a submit
				// before this reply lacks them.
				activity.isInBankWhiteList = bankInfoResponse.getString("isInBankWhiteList");
				activity.amountTv.setText(bankInfoResponse.getString("tixian"));
				activity.arrivedTips = bankInfoResponse.getString("arrivedTips");
				activity.token = bankInfoResponse.getString("token");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 20030:
			JSONObject submitResponse = (JSONObject) msg.obj;
			// A null obj means the submit request or its parsing failed.
			if (submitResponse == null) {
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			try {
				System.out.println("我来个去" + submitResponse.getString("resp_code"));
				// Only "0000" opens VipTiXianSucceedActivity with bankName, card_no_des and
				// tiXianJinE. Otherwise resp_msg is shown if it is non-empty, and nothing happens
				// when it is empty.
				if ("0000".equals(submitResponse.getString("resp_code"))) {
					Intent intent = new Intent(activity, VipTiXianSucceedActivity.class);
					intent.putExtra("bankName", submitResponse.getString("bankName"));
					intent.putExtra("card_no_des", submitResponse.getString("card_no_des"));
					intent.putExtra("tiXianJinE", submitResponse.getString("tiXianJinE"));
					activity.startActivity(intent);
				} else if(!submitResponse.getString("resp_msg").isEmpty()) {
					Toast.makeText(activity, submitResponse.getString("resp_msg"), Toast.LENGTH_SHORT).show();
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
