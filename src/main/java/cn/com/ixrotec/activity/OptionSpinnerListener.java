/*
 * Copies the code of the bank picked in the spinner into the owner activity's bankCode.
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 富友开户页面银行下拉框的选择监听器。
 */
class OptionSpinnerListener implements AdapterView.OnItemSelectedListener {

	/**
	 * owner.bankCodes must follow the spinner's item order, placeholder first, because the spinner
	 * position indexes it directly.
	 */
	final FuyouUserHandler owner;

	OptionSpinnerListener(FuyouUserHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String bankName = (String) parent.getItemAtPosition(position);
		// The bank code goes into activity.bankCode, which FuyouUserSubmitTask sends as
		// parent_bank_id. Picking the placeholder stores "0".
		owner.activity.bankCode = owner.bankCodes[position];
		System.out.println(bankName + "我选的银行" + owner.activity.bankCode);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
