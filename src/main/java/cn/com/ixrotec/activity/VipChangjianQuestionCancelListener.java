/*
 * Leaves the common-questions screen when the bottom cancel view is clicked by finishing the
 * activity.
 */
package cn.com.ixrotec.activity;

import android.view.View;

//常见问题底部 相应关闭按钮。
class VipChangjianQuestionCancelListener implements View.OnClickListener {
	
	final VipChangjianQuestionActivity activity;
	
	VipChangjianQuestionCancelListener(VipChangjianQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
