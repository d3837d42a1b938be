/*
 * Receives the bank list reply that BankListRunnable posts as message 20031 and builds one
 * clickable row per card. A null reply shows a network failure toast, and a reply whose resp_code
 * is not 0000 is ignored. On success it stores the returned token on the activity and inflates a
 * row for each entry. Each row gets the bank name, card type and card_no_sub text, is tagged with
 * its card number, and gets a BankCardItemClickListener that reads that tag and the stored token
 * when tapped.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrotec.R;

import org.json.JSONArray;
import org.json.JSONObject;

class BankListHandler extends Handler {
	final VipTiXianBankListActivity activity;
	JSONArray bankList;
	BankListHandler(VipTiXianBankListActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JSONObject response;
		switch (msg.what) {
		case 20031:
			response=(JSONObject) msg.obj;
			if(response==null){
				Toast.makeText(activity, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			// optString does not throw when resp_code is missing, so such a reply simply fails the
			// comparison.
			if("0000".equals(response.optString("resp_code"))){
				try {
					// BankCardItemClickListener sends the token on as the token extra.
					activity.token=response.getString("token");
					bankList=response.getJSONArray("bankList");
					int length=bankList.length();
					System.out.println("一共有几个银行卡"+length);
					if(length>0){
						activity.bankListLayout=(LinearLayout)activity.findViewById(R.id.tixian_bank_card_list_ll);//银行卡列表
						for(int i=0;i<length;i++){
							// Inflating with a null parent ignores the row root's layout_
							// attributes, and addView then gives it default params.
							View view=LayoutInflater.from(activity).inflate(R.layout.vip_activity_bank_card, null);
							activity.bankNameText=(TextView)view.findViewById(R.id.bank_name_tv);//银行名称
							activity.cardTypeText=(TextView)view.findViewById(R.id.bank_card_type_tv);//卡类型
							activity.cardNoSubText=(TextView)view.findViewById(R.id.card_no_sub_tv);
							// Both check marks start hidden on every row.
							activity.checkImage1=(ImageView)view.findViewById(R.id.gou1_iv);
							activity.checkImage2=(ImageView)view.findViewById(R.id.gou2_iv);
							activity.checkImage1.setVisibility(View.GONE);
							activity.checkImage2.setVisibility(View.GONE);
							try {
								activity.bankNameText.setText(((JSONObject)bankList.get(i)).getString("bank_name"));
								activity.cardTypeText.setText(((JSONObject)bankList.get(i)).getString("card_type_des"));
								activity.cardNoSubText.setText(((JSONObject)bankList.get(i)).getString("card_no_sub"));
								// This card's card_no becomes the row tag. If
								// this row fails to parse, the tag keeps the previous row's value.
								activity.cardNo=((JSONObject)bankList.get(i)).getString("card_no");
							} catch (Exception e) {
								e.printStackTrace();
							}
							//每一行记住自己的卡号
							view.setTag(activity.cardNo);
							view.setOnClickListener(new BankCardItemClickListener(this));
							activity.bankListLayout.addView(view);
						}
					
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

}
