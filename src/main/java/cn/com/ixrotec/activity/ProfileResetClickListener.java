/*
 * Clears the four text fields and returns both spinners to position 0. selectedOccupation and
 * selectedIncome are blanked here directly because setSelection does not call the spinner listener
 * when the position is already 0.
 */
package cn.com.ixrotec.activity;

import android.view.View;

/**
 * 重置：清空四个输入框，两个下拉框回到“请选择”。
 */
class ProfileResetClickListener implements View.OnClickListener {
	final VipXiuGaiGeRenXinXiActivity activity;

	ProfileResetClickListener(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.companyNameEdit.setText("");
		activity.locationEdit.setText("");
		activity.brandEdit.setText("");
		activity.canteenEdit.setText("");
		activity.occupationSpinner.setSelection(0);
		activity.selectedOccupation = "";
		activity.incomeSpinner.setSelection(0);
		activity.selectedIncome = "";
	}

}
