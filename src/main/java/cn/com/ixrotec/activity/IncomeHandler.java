/*
 * Handles what 1 by first resetting the list views. On resp_code "0000" it then shows
 * allInviterMoney as the total and binds the invites array to the list through
 * InviteIncomeAdapter.
 */
package cn.com.ixrotec.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Fills the extra-income list from the what 1 reply sent by InviteIncomeRunnable.
 */
class IncomeHandler extends Handler{
	final VipShouYiMingXiActivity activity;
	JSONObject response;
	IncomeHandler(VipShouYiMingXiActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			response=(JSONObject) msg.obj;
			// A null obj means the reply did not parse. In that case the list is left untouched.
			if(null!=response&&!"".equals(response)){
				// Runs for any parsed reply, before resp_code is checked, so an error reply still
				// resets the views.
				activity.initListViews();
				try {
					if("0000".equals(response.getString("resp_code"))){
						activity.totalIncomeText.setText("附加收益总额:"+response.getString("allInviterMoney")+"元");
						// incomeArray and incomeCount are set before the adapter is created, so
						// the adapter reads the new data.
						activity.incomeArray=response.getJSONArray("invites");
						// The adapter reports this as its row count, so 5 invites give 5 rows.
						activity.incomeCount=activity.incomeArray.length();
						activity.incomeListView.setAdapter( new InviteIncomeAdapter(activity));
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
