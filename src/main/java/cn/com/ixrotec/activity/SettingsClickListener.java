/*
 * Click listener shared by the rows of VipShezhiFragment; it dispatches on the clicked view's id.
 * Five rows each open their own activity from the fragment, and the exit row asks for confirmation
 * before LogoutDialogCallback logs out. Ids not listed fall to default and do nothing.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import cn.com.ixrotec.R;
import cn.com.ixrotec.dialog.ConfirmDialog;

class SettingsClickListener implements View.OnClickListener {

	final VipShezhiFragment fragment;

	SettingsClickListener(final VipShezhiFragment shezhiFragment) {
		fragment = shezhiFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.anquanzhongxin_rl:
			Intent intent = new Intent(fragment.getActivity(), VipAnQuanZhongXinActivity.class);
			fragment.startActivity(intent);
			break;
		case R.id.zhifutixianchaxun_rl:
			Intent queryIntent = new Intent(fragment.getActivity(), VipZhifuTixianChaxunActivity.class);
			fragment.startActivity(queryIntent);
			break;
		case R.id.xitonggonggao_rl:
			Intent noticeIntent = new Intent(fragment.getActivity(), VipXitongGonggaoActivity.class);
			fragment.startActivity(noticeIntent);
			break;
		case R.id.changjianQuestion_rl:
			Intent questionIntent = new Intent(fragment.getActivity(), VipChangjianQuestionActivity.class);
			fragment.startActivity(questionIntent);
			break;
		case R.id.guanyuvip_rl:
			Intent aboutIntent = new Intent(fragment.getActivity(), VipGuanYuVipActivity.class);
			fragment.startActivity(aboutIntent);
			break;
		case R.id.exit_login_tv:
			// The dialog is shown before its listener is set, so the callback, which holds this
			// listener to reach the fragment, is attached only after show returns.
			final ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(),
					"提示", "您确定要退出当前账户吗？", "确定");
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
			dialog.setListener(new LogoutDialogCallback(this, dialog));
			break;
		default:
			break;
		}
	}

}
