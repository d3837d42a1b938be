/*
 * When a withdrawable income row is clicked, opens the bank list screen with that record's id and
 * invite_money from activity.incomeArray.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class InviteWithdrawClickListener implements View.OnClickListener {
	final InviteIncomeAdapter adapter;
	private final int position;
	InviteWithdrawClickListener(InviteIncomeAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View view) {
			Intent intent=new Intent(adapter.activity,VipTiXianBankListActivity.class);
			// If either key is missing, the exception is printed and the screen still opens with
			// whatever extras were put before it.
			try {
				System.out.println("附加收益id"+((JSONObject)adapter.activity.incomeArray.get(position)).getString("id"));
				intent.putExtra("id",((JSONObject)adapter.activity.incomeArray.get(position)).getString("id"));
				intent.putExtra("invite_money", ((JSONObject)adapter.activity.incomeArray.get(position)).getString("invite_money"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.activity.startActivity(intent);
	}
}
