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
			Intent intent2 = new Intent(fragment.getActivity(), VipZhifuTixianChaxunActivity.class);
			fragment.startActivity(intent2);
			break;
		case R.id.xitonggonggao_rl:
			Intent intent3 = new Intent(fragment.getActivity(), VipXitongGonggaoActivity.class);
			fragment.startActivity(intent3);
			break;
		case R.id.changjianQuestion_rl:
			Intent intent4 = new Intent(fragment.getActivity(), VipChangjianQuestionActivity.class);
			fragment.startActivity(intent4);
			break;
		case R.id.guanyuvip_rl:
			Intent intent5 = new Intent(fragment.getActivity(), VipGuanYuVipActivity.class);
			fragment.startActivity(intent5);
			break;
		case R.id.exit_login_tv:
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
