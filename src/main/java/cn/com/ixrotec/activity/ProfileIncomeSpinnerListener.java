/*
 * Keeps activity.selectedIncome in step with the income spinner. incomeItems must list the
 * spinner's items in the same order, placeholder at 0, so that the position can index it; for
 * example, position 2 stores incomeItems[2].
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 年收入下拉框选择监听器。位置 0 是“请选择”提示，记为空串。
 */
class ProfileIncomeSpinnerListener implements AdapterView.OnItemSelectedListener {
	final VipXiuGaiGeRenXinXiActivity activity;

	ProfileIncomeSpinnerListener(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedIncome = position == 0 ? "" : activity.incomeItems[position];
		System.out.println("我选的年收入" + activity.selectedIncome);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
