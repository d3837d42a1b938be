/*
 * Opens the add-card screen when clicked, passing the bank list screen's userId on as the id
 * extra.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;

class AddBankCardClickListener implements View.OnClickListener {
	final VipTiXianBankListActivity activity;
	AddBankCardClickListener(VipTiXianBankListActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent=new Intent(activity,VipTixianAppendBankCardActivity.class);
		intent.putExtra("id", activity.userId);
		activity.startActivity(intent);
	}

}
