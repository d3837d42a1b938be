/*
 * Maps the three continue-status radio buttons to fixed code strings and stores the checked one in
 * the activity's continueStatus field.
 */
package cn.com.ixrotec.activity;

import android.widget.RadioGroup;

import cn.com.ixrotec.R;

/** 根据选中的按钮设置对应的代码 A01  B01  B02。 */
class VipBuyProductCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final VipBuyProductActivity activity;
	
	VipBuyProductCheckedListener(final VipBuyProductActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, including -1 when the group is cleared, falls to default and leaves
		// continueStatus at its earlier value.
		switch (checkedId) {
		case R.id.continue_status_rb1:
			activity.continueStatus = "A01";
			break;
		case R.id.continue_status_rb2:
			activity.continueStatus = "B01";
			break;
		case R.id.continue_status_rb3:
			activity.continueStatus = "B02";
			break;
		default:
			break;
		}
	}
}
