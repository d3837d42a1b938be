/*
 * Keeps the activity's continueStatus in step with a three-button RadioGroup by mapping each
 * button id to a fixed code string. The value is read elsewhere.
 */
package cn.com.ixrotec.activity;

import android.widget.RadioGroup;

import cn.com.ixrotec.R;

class PeriodCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final VipBuyProductActivity activity;

    PeriodCheckedListener(VipBuyProductActivity initActivity) {
        this.activity = initActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id matches no case, including -1 when the group is cleared, so the
        // previous continueStatus stays in place.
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
        }
    }
}
