/*
 * Checks the branch-name field, then the withdrawal-password field. It calls
 * activity.startSubmitThread() only when both are non-empty; the first empty field gets a toast
 * and stops the submit. The text is not trimmed, so input made only of spaces counts as filled.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 银行卡提交窗口的按钮事件监听器
 *
 */
class TijiaoSubmitClickListener implements View.OnClickListener {
	
	// VipTixianAppendBankCardTijiaoActivity窗口的引用
	final VipTixianAppendBankCardTijiaoActivity activity;

	
	// 构造函数，传递窗口的引用
	TijiaoSubmitClickListener(VipTixianAppendBankCardTijiaoActivity activity) {
		this.activity = activity;
	}

	
	/*
	 * 点击事件的响应，检查输入后提交提现申请
	 */
	public void onClick(View v) {
		
		// 检查开户行支行与取现密码是否已输入
		if( activity.branchNameEdit.getText().toString().isEmpty() ) {
			Toast.makeText(activity, "请输入开户行支行", Toast.LENGTH_SHORT).show();
		}
		else if( activity.withdrawPwdEdit.getText().toString().isEmpty() ) {
			Toast.makeText(activity, "请输入取现密码", Toast.LENGTH_SHORT).show();
		}
		else {
			// 开启提现申请接口线程
			activity.startSubmitThread();
		}
		
	}

}
