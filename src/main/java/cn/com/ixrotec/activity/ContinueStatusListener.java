/*
 * Maps the two continue-status radio buttons to changeDate "oneYear" or "noneYear" on
 * VipOrderDetailsActivity; any other checked id leaves changeDate unchanged.
 */
package cn.com.ixrotec.activity;

import android.widget.RadioGroup;

import cn.com.ixrotec.R;

class ContinueStatusListener implements RadioGroup.OnCheckedChangeListener {
	final VipOrderDetailsActivity activity;
	ContinueStatusListener(VipOrderDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.v_continue_status_rb1:
			activity.changeDate = "oneYear";
			break;
		case R.id.v_continue_status_rb2:
			activity.changeDate = "noneYear";
			break;
		default:
			break;
		}
	}
}
