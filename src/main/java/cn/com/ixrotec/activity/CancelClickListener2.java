package cn.com.ixrotec.activity;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final VipQuerenShouhuoActivity activity;

	CancelClickListener2(VipQuerenShouhuoActivity vipquerenshouhuoactivity) {
		activity = vipquerenshouhuoactivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
