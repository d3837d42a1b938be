/*
 * Builds the discovery tab view according to network and login state. With no network it returns a
 * no-connection layout. When the login state is "login", it inflates the grid layout and starts a
 * background load that uses this fragment and its handler. In every other case it opens the
 * phone-number login screen and finishes the host activity, while still returning an inflated
 * login layout as the view.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.util.NetworkUtils;

import org.json.JSONArray;

/**
 * 发现模块
 */
public class VipFaxianFragment extends Fragment {
	private View rootView;
	LinearLayout loginLayout;
	GridView faxianGrid;
	private final int columnCount = 1;
	JSONArray jsonArray;
	int count;

	Button button;
	/**
	 * Created with the fragment object, so it exists before onCreateView starts the load thread.
	 */
	Handler handler = new FaxianFragmentHandler(this);

	/**
	 * 构造函数
	 */
	public VipFaxianFragment() {
	}

	/**
	 * 获取数据
	 */
	private void loadData() {

		new Thread(new FaxianDataRunnable(this)).start();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 判断网络是否可用
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			// 判断是否已经登陆
			if (null != CryptoConfig.getLoginState() && "login".equals(CryptoConfig.getLoginState())) {
				// 获取布局文件
				rootView = inflater.inflate(R.layout.vip_fragment_faxian, container, false);
				// Data is loaded only on the logged-in path, so the other layouts never start a
				// request.
				loadData();// 获取数据
				// 找到页面上的控件对象
				faxianGrid = (GridView) rootView.findViewById(R.id.faxianGrid);

			} else {
				rootView = inflater.inflate(R.layout.vip_login, container, false);
				// 跳转到登陆页面
				startActivity(new Intent(getActivity(), VipInputPhoneActivity.class));
				// The host activity is closed, so the login screen replaces it instead of sitting
				// on top of it.
				getActivity().finish();

			}
		} else {
			rootView = inflater.inflate(R.layout.no_net_linked, container, false);
		}

		// rootView is inflated on every path, so this never returns null.
		return rootView;
	}
}
