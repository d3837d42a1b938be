/*
 * Settings tab fragment whose layout depends on network and login state. With no network it shows
 * a no-connection layout. When logged in it shows the settings list, and every row plus the logout
 * text share one SettingsClickListener. Otherwise it opens the phone-entry screen and finishes the
 * host activity. startLogoutThread runs LogoutRunnable on a background thread, and ShezhiHandler
 * is built with this fragment.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.util.NetworkUtils;

public class VipShezhiFragment extends Fragment {
	private View rootView;
	private final int requestCode = 0x01;

	Handler handler = new ShezhiHandler(this);

	private RelativeLayout guanyuRelative;
	private RelativeLayout questionRelative;
	private RelativeLayout noticeRelative;
	private RelativeLayout payRelative;
	private RelativeLayout securityRelative;
	private TextView exitLoginText;

	/**
	 * Must run after rootView is inflated from the settings layout, because every lookup goes
	 * through rootView.
	 */
	private void initViews(){
		guanyuRelative = (RelativeLayout) rootView.findViewById(R.id.guanyuvip_rl);
		guanyuRelative.setOnClickListener(clickListener);
		questionRelative = (RelativeLayout) rootView.findViewById(R.id.changjianQuestion_rl);
		questionRelative.setOnClickListener(clickListener);
		noticeRelative = (RelativeLayout) rootView.findViewById(R.id.xitonggonggao_rl);
		noticeRelative.setOnClickListener(clickListener);
		payRelative = (RelativeLayout) rootView.findViewById(R.id.zhifutixianchaxun_rl);
		payRelative.setOnClickListener(clickListener);
		securityRelative = (RelativeLayout) rootView.findViewById(R.id.anquanzhongxin_rl);
		securityRelative.setOnClickListener(clickListener);
		exitLoginText = (TextView) rootView.findViewById(R.id.exit_login_tv);
		exitLoginText.setOnClickListener(clickListener);
	}
	SharedPreferences preferences;
	/**
	 * Created when the fragment is constructed, before initViews runs, so all six views receive
	 * this same listener instance.
	 */
	private View.OnClickListener clickListener = new SettingsClickListener(this);

	final void startLogoutThread(){
		Thread t = new Thread(new LogoutRunnable(this));
		t.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// The network check runs first, so an offline user gets the no-network layout whether or
		// not they are logged in.
		if(NetworkUtils.isNetworkConnected(getActivity())){
			// Only a login state exactly equal to "login" counts as logged in. Null or any other
			// value takes the else branch.
			if(CryptoConfig.getLoginState() != null&"login".equals(CryptoConfig.getLoginState())){
				rootView = inflater.inflate(R.layout.vip_fragment_shezhi,container, false);
				initViews();
			}else{
				// A view is still inflated and returned because onCreateView must return one, even
				// though the activity is being finished right after.
				rootView = inflater.inflate(R.layout.vip_login,container, false);
				startActivity(new Intent(getActivity(), VipInputPhoneActivity.class));
				getActivity().finish();
			}
		}else{
			rootView = inflater.inflate(R.layout.no_net_linked,container,false);
		}
		return rootView;
	}
}
