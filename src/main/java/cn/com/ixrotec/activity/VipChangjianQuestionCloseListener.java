/*
 * Leaves the common-questions screen by finishing the activity when the close view is clicked.
 */
package cn.com.ixrotec.activity;

import android.view.View;

class VipChangjianQuestionCloseListener implements View.OnClickListener {

	final VipChangjianQuestionActivity activity;

	VipChangjianQuestionCloseListener(final VipChangjianQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	

}
