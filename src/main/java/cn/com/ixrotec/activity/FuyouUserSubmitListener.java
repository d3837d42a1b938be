/*
 * Click listener that starts FuyouUserSubmitTask on a new thread for each click, so the network
 * call runs off the UI thread.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class FuyouUserSubmitListener implements View.OnClickListener {
	final VipAppendFuyouUserActivity activity;

	FuyouUserSubmitListener(VipAppendFuyouUserActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Thread(new FuyouUserSubmitTask(FuyouUserSubmitListener.this))
				.start();
	}

}
