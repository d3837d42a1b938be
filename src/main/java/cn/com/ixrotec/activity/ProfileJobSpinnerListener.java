/*
 * Keeps activity.selectedOccupation in step with the occupation spinner. occupationItems must list
 * the spinner's items in the same order, placeholder at 0; for example, position 3 stores
 * occupationItems[3].
 */
package cn.com.ixrotec.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 行业下拉框选择监听器。位置 0 是“请选择”提示，记为空串。
 */
class ProfileJobSpinnerListener implements AdapterView.OnItemSelectedListener {
	final VipXiuGaiGeRenXinXiActivity activity;

	ProfileJobSpinnerListener(VipXiuGaiGeRenXinXiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedOccupation = position == 0 ? "" : activity.occupationItems[position];
		System.out.println("我选的行业" + activity.selectedOccupation);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
