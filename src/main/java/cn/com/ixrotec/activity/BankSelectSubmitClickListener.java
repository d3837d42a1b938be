/*
 * Checks the form in VipTiXianSelectBankActivity before sending it. Each empty required field
 * shows a short toast, and startSelectThread runs only when both branchNameEdit and
 * withdrawPwdEdit hold text.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

class BankSelectSubmitClickListener implements View.OnClickListener {
	final VipTiXianSelectBankActivity activity;
	BankSelectSubmitClickListener(VipTiXianSelectBankActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		// Both the branch name and the withdrawal password are required. If both are empty, both
		// prompts show, and only a complete form starts the submit thread.
		if(activity.branchNameEdit.getText().toString()
				.isEmpty()){
			Toast.makeText(activity, "请输入开户行支行", Toast.LENGTH_SHORT).show();
		if(activity.withdrawPwdEdit.getText().toString()
					.isEmpty()){
			Toast.makeText(activity, "请输入取现密码", Toast.LENGTH_SHORT).show();	
		}
		}else if(activity.withdrawPwdEdit.getText().toString()
					.isEmpty()){
			Toast.makeText(activity, "请输入取现密码", Toast.LENGTH_SHORT).show();
		}else{
			// Field text is not trimmed, so a branch name made only of spaces passes this check.
			activity.startSelectThread();
		}

	}

}
