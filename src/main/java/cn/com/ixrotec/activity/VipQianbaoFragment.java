/*
 * Wallet fragment with two tabs, holding orders and exited orders. onCreateView picks one of three
 * layouts: no network; not logged in, which also opens VipInputPhoneActivity and finishes the host
 * activity; or the wallet itself. Only in the wallet case does it bind the views and start both
 * order loads on separate threads. Each tab has its own summary fields, list and
 * SwipeRefreshLayout with its own listener, and results arrive through qianbaoHandler. The avatar
 * helpers fetch the image at avatarUrl and crop it to a circle.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.util.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

/**
 * 钱包页面
 */
public class VipQianbaoFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {

	private View rootView;// 整个Fragment视图
	// 两个tab页面共有
	ImageView avatarImg;// 头像
	ImageView vipBadgeImg;// Vip标志
	TextView userNameTv;// 用户姓名
	TextView userPhoneTv;// 手机号
	// 头像地址
	static String avatarUrl;

	// 第一个tab页面
	TextView totalAssetTv;// （未）退出的资产
	TextView totalBuyAmountTv;// 累计购买的金额
	TextView totalExpectedIncomeTv;// VIP权益
	TextView totalHasIncomeTv;// 总赚的钱
	ListView holdingOrderList;// 持有订单列表
	SwipeRefreshLayout holdingRefresh;// 持有订单的下拉刷新
	protected JSONArray holdingOrders;// 持有的订单

	// 第二个tab页面
	TextView exitTotalAssetTv;// 已退出的资产
	TextView exitTotalBuyAmountTv;// 累计购买的金额
	TextView exitTotalExpectedIncomeTv;// 累计到账金额
	ListView exitOrderList;// 已退出订单列表
	protected JSONArray exitOrders;// 已退出订单列表
	SwipeRefreshLayout exitRefresh;// 已退出订单的下拉刷新

	Button holdingBtn;// 持有按钮
	Button exitBtn;// 已退出按钮
	LinearLayout holdingLayout;// 持有订单布局
	LinearLayout exitLayout;// 已退出订单布局
	// 手势布局
	private LinearLayout gestureLayout;
	private int minRefreshHeight = 110;

	private final int stateLoaded = 1;// 加载完成
	private final int stateEmpty = 2;// 加载完成但无记录

	public  int holdingOrderCount;
	public  int exitOrderCount;
	/**
	 * A field initializer, so the handler exists before onCreateView starts the loader threads.
	 */
	Handler qianbaoHandler = new QianbaoHandler(this);

	// 初始化控件
	private void initViews() {
		userNameTv = (TextView) rootView.findViewById(R.id.user_name_tv);
		userPhoneTv = (TextView) rootView.findViewById(R.id.user_phone_tv);
		vipBadgeImg = (ImageView) rootView.findViewById(R.id.vipbiaozhi_img);
		avatarImg = (ImageView) rootView.findViewById(R.id.touxiang_img);
		totalAssetTv = (TextView) rootView.findViewById(R.id.totalZiChan);
		totalBuyAmountTv = (TextView) rootView
				.findViewById(R.id.totalBuy_amount);
		totalExpectedIncomeTv = (TextView) rootView
				.findViewById(R.id.totalExpectedIncome);
		totalHasIncomeTv = (TextView) rootView.findViewById(R.id.totalHasIncome);
		holdingOrderList = (ListView) rootView.findViewById(R.id.holdingOrderList_lv);

		exitTotalAssetTv = (TextView) rootView
				.findViewById(R.id.exitTotalZiChan);
		exitTotalBuyAmountTv = (TextView) rootView
				.findViewById(R.id.exitTotalBuy_amount);
		exitTotalExpectedIncomeTv = (TextView) rootView
				.findViewById(R.id.exitTotalExpectedIncome);
		exitOrderList = (ListView) rootView.findViewById(R.id.exitOrderList_lv);
		holdingBtn = (Button) rootView.findViewById(R.id.holding_btn);
		exitBtn = (Button) rootView.findViewById(R.id.exit_btn);
		holdingLayout = (LinearLayout) rootView.findViewById(R.id.holding_ll);
		exitLayout = (LinearLayout) rootView.findViewById(R.id.exit_ll);
		gestureLayout = (LinearLayout) rootView.findViewById(R.id.gesture_ll);
		holdingBtn.setOnClickListener(new ShowHoldingTabListener(this));
		exitBtn.setOnClickListener(new ShowExitTabListener(this));
		// 第一页的刷新
		holdingRefresh = (SwipeRefreshLayout) rootView
				.findViewById(R.id.holding_swipe_refresh);
		// Both refresh layouts get the same white background, bar size and four-colour spinner;
		// only their listeners differ, QianbaoRefreshListener here and ExitRefreshListener on the
		// exited tab.
		holdingRefresh.setBackgroundResource(R.color.textWhite);
		holdingRefresh.setScrollBarSize(20);
		holdingRefresh.setOnRefreshListener(new QianbaoRefreshListener(this));
		// 为刷新进行上色的
		holdingRefresh.setColorScheme(android.R.color.holo_red_light,
				android.R.color.holo_green_light,
				android.R.color.holo_blue_bright,
				android.R.color.holo_orange_light);
		// 第二页的刷新
		exitRefresh = (SwipeRefreshLayout) rootView
				.findViewById(R.id.exit_swipe_refresh);
		exitRefresh.setBackgroundResource(R.color.textWhite);
		exitRefresh.setScrollBarSize(20);
		exitRefresh.setOnRefreshListener(new ExitRefreshListener(this));
		// 为刷新进行上色的
		exitRefresh.setColorScheme(android.R.color.holo_red_light,
				android.R.color.holo_green_light,
				android.R.color.holo_blue_bright,
				android.R.color.holo_orange_light);

	}

	/**
	 * 加载持有的
	 */
	final void loadHoldingOrders() {
		// Every call starts a new thread, so overlapping calls run loaders at the same time;
		// loadExitOrders behaves the same way.
		new Thread(new HoldingOrderLoader(this)).start();
	}

	/**
	 * 加载退出的
	 */
	final void loadExitOrders() {
		new Thread(new ExitedOrderLoader(this)).start();
	}

	/**
	 * 将原头像处理为圆形
	 * 
	 * @param bitmap 源图像
	 * @return 圆形图像
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		// Crops the largest square that fits and paints it through a rounded rectangle whose
		// corner radius is half the side, which makes a circle.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float radian;
		float left = 0, top = 0, right, bottom, dst_left, dst_top, dst_right, dst_bottom;

		// For a 200x300 image, radian is 100, the source square is (0,0)-(200,200) and the output
		// is 200x200. The division is integer before the float assignment, so a 201-wide image
		// gets radius 100.
		if (width <= height) {
			// 源图像偏瘦时取顶部的正方形区域
			radian = width / 2;
			top = 0;
			bottom = width;
			dst_top = 0;
			dst_bottom = width;
			height = width;
			left = 0;
			right = width;
			dst_left = 0;
			dst_right = width;
		} else {
			// 源图像偏扁时取水平居中的正方形区域
			radian = height / 2;
			// For a 300x200 image, left is 50 and right is 250, so the middle 200 columns are
			// copied into a 200x200 output with radius 100.
			left = (width - height) / 2;
			right = width - left;
			top = 0;
			bottom = height;
			dst_top = 0;
			dst_bottom = height;
			width = height;
			dst_left = 0;
			dst_right = height;
		}

		// width and height were both set to the square side above, so the output is square. The
		// canvas is cleared to transparent and the round shape is drawn. SRC_IN then keeps source
		// pixels only inside that shape, so the corners stay transparent.
		Bitmap output = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// 在输出图像上绘制
		Canvas canvas = new Canvas(output);
		// 创建画笔
		Paint paint = new Paint();
		// 源图像区域
		Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		// 目标区域
		Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right,
				(int) dst_bottom);
		// 圆形区域
		RectF rectF = new RectF(dst);
		// 抗锯齿
		paint.setAntiAlias(true);
		// 画背景
		canvas.drawARGB(0, 0, 0, 0);
		// 弧形渲染
		canvas.drawRoundRect(rectF, radian, radian, paint);
		// 取交集模式
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// 绘制目标区域
		canvas.drawBitmap(bitmap, src, dst, paint);

		return output;
	}

	/**
	 * 打开头像地址的图像流
	 * 
	 * @return 图像流
	 * @throws IOException
	 */
	public InputStream openAvatarStream() throws IOException {
		InputStream is = null;
		// permitAll lifts StrictMode's checks for the calling thread, so the request below is not
		// rejected on the main thread; the policy stays in force on that thread after this
		// returns.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		URL url;

		// A null or malformed avatarUrl makes the URL constructor throw MalformedURLException,
		// which leaves through the declared IOException.
		url = new URL(avatarUrl);

		if (url == null)
			return is;

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// The connect timeout is 3 seconds; no read timeout is set.
		conn.setConnectTimeout(3 * 1000);
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Any status other than 200 returns null, so callers must handle a null stream; a returned
		// stream is theirs to close.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			is = conn.getInputStream();
		}

		return is;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//判断是否已联网
		if (NetworkUtils.isNetworkConnected(this.getActivity())) {
			// 判断是否已登录
			if (CryptoConfig.getLoginState() != null
					& "login".equals(CryptoConfig.getLoginState())) {
				// Only a login state equal to "login" counts as logged in; a null state falls to
				// the login branch.
				rootView = inflater.inflate(R.layout.vip_fragment_qianbao,
						container, false);
				initViews();
				loadHoldingOrders();
				loadExitOrders();
			} else {
				// The login layout is still returned so the fragment has a view while the host
				// activity finishes.
				rootView = inflater.inflate(R.layout.vip_login, container,
						false);
				startActivity(new Intent(this.getActivity(),
						VipInputPhoneActivity.class));
				this.getActivity().finish();
			}
		} else {
			//未联网，提示
			rootView = inflater.inflate(R.layout.no_net_linked, container,
					false);
		}
		// Only the wallet layout gets its views bound, so in the other two cases the view fields
		// stay null.
		return rootView;
	}

	/**
	 * The swipe layouts were given their own listeners in initViews, and this method does nothing.
	 */
	@Override
	public void onRefresh() {
	}
	

}
