/*
 * Opens the credit detail screen for a tapped row. It copies eight string fields of the creditList
 * entry at that position into the intent extras under the same keys.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class VipCreditInfoItemClickListener implements AdapterView.OnItemClickListener {
	
	final VipCreditInfoHandler owner;
	
	VipCreditInfoItemClickListener(VipCreditInfoHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Intent intent = new Intent(owner.activity, VipCreditInfoDetailActivity.class);
		final Bundle bundle = new Bundle();
		// Keys are read in order. A missing field throws and skips the rest, but the screen still
		// opens with what was copied. For example, if loan_period is absent, only loanee_name,
		// loan_purpose, match_amount and approve_amt reach the detail screen.
		try {
			bundle.putString("loanee_name", ((JSONObject) owner.activity.creditList.get(position)).getString("loanee_name"));
			bundle.putString("loan_purpose", ((JSONObject) owner.activity.creditList.get(position)).getString("loan_purpose"));
			bundle.putString("match_amount", ((JSONObject) owner.activity.creditList.get(position)).getString("match_amount"));
			bundle.putString("approve_amt", ((JSONObject) owner.activity.creditList.get(position)).getString("approve_amt"));
			bundle.putString("loan_period", ((JSONObject) owner.activity.creditList.get(position)).getString("loan_period"));
			bundle.putString("start_repay_time", ((JSONObject) owner.activity.creditList.get(position)).getString("start_repay_time"));
			bundle.putString("end_repay_date", ((JSONObject) owner.activity.creditList.get(position)).getString("end_repay_date"));
			bundle.putString("argeement_url", ((JSONObject) owner.activity.creditList.get(position)).getString("argeement_url"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
	}
}
