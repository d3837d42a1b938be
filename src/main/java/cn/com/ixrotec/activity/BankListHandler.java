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

/**
 * Builds one clickable row per bound card from the 20031 reply.
 */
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
			// optString lets a reply without resp_code simply fail the check.
			if("0000".equals(response.optString("resp_code"))){
				try {
					// The reply's token is kept in cardNo. BankCardItemClickListener sends it on
					// as the token extra.
					activity.cardNo=response.getString("token");
					bankList=response.getJSONArray("bankList");
					int length=bankList.length();
					System.out.println("一共有几个银行卡"+length);
					if(length>0){
						// Rows are appended to the existing layout. A second 20031 message adds to
						// the rows rather than replacing them.
						activity.bankListLayout=(LinearLayout)activity.findViewById(R.id.tixian_bank_card_list_ll);//银行卡列表
						for(int i=0;i<length;i++){
							View view=LayoutInflater.from(activity).inflate(R.layout.vip_activity_bank_card, null);
							activity.bankNameText=(TextView)view.findViewById(R.id.bank_name_tv);//银行名称
							activity.cardNoText=(TextView)view.findViewById(R.id.bank_card_type_tv);//卡类型
							activity.bankIconText=(TextView)view.findViewById(R.id.card_no_sub_tv);
							activity.bankIconImage=(ImageView)view.findViewById(R.id.gou1_iv);
							activity.addBankImage=(ImageView)view.findViewById(R.id.gou2_iv);
							activity.bankIconImage.setVisibility(View.GONE);
							activity.addBankImage.setVisibility(View.GONE);
							try {
								activity.bankNameText.setText(((JSONObject)bankList.get(i)).getString("bank_name"));
								activity.cardNoText.setText(((JSONObject)bankList.get(i)).getString("card_type_des"));
								activity.bankIconText.setText(((JSONObject)bankList.get(i)).getString("card_no_sub"));
								// bankName holds this card's card_no and becomes the row tag. If
								// this row fails to parse, the tag keeps the previous row's value.
								activity.bankName=((JSONObject)bankList.get(i)).getString("card_no");
							} catch (Exception e) {
								e.printStackTrace();
							}
							//每一行记住自己的卡号
							view.setTag(activity.bankName);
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
