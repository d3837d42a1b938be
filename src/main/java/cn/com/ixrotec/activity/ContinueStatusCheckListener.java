/*
 * Keeps the activity's continueStatus in step with the general-product radio group. Each of the
 * three buttons maps to the code A01, B01 or B02, which UpdateContinueStatusRunnable later sends;
 * any other id leaves the value unchanged.
 */
package cn.com.ixrotec.activity;

import android.widget.RadioGroup;

import cn.com.ixrotec.R;

class ContinueStatusCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final VipOrderDetailsActivity activity;
	
	ContinueStatusCheckListener(VipOrderDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.general_continue_status_rb1:
			activity.continueStatus = "A01";
			break;
		case R.id.general_continue_status_rb2:
			activity.continueStatus = "B01";
			break;
		case R.id.general_continue_status_rb3:
			activity.continueStatus = "B02";
			break;
		}
	}

}
