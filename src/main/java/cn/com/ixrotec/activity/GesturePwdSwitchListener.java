/*
 * Reacts to the gesture-password switch on VipGesturePwdActivity. Turning it on with no saved
 * gesturePwd opens VipLockSetupActivity and finishes this screen; with one saved it only shows
 * changeGestureLayout. Turning it off hides that layout, nulls gesturePwd and clears every entry
 * in activity.prefs, not only the gesture one.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

class GesturePwdSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final VipGesturePwdActivity activity;

	GesturePwdSwitchListener(VipGesturePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if(activity.gesturePwd==null){
				Intent intent = new Intent(activity, VipLockSetupActivity.class);
				activity.startActivity(intent);
				activity.finish();
				System.out.println("密码的保存记录2---------------"+activity.gesturePwd);
			}
			if (activity.gesturePwd!=null) {
				activity.changeGestureLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.changeGestureLayout.setVisibility(View.INVISIBLE);
			activity.gesturePwd = null;
			// commit writes synchronously, so the cleared preferences are stored before the method
			// returns.
			activity.prefs.edit().clear().commit();
			System.out.println("密码的保存记录3---------------"+activity.gesturePwd);
		}
	}

}
