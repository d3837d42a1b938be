/*
 * Shows a screen with two top-level layouts, one for when the user has coupons and one for when
 * they have none, plus three category rows and a rule icon; its data is fetched off the UI thread.
 * onCreate first starts CouponLoadRunnable on a new thread, then applies the theme, the custom
 * title feature and the content view, and finally binds the title bar and layout fields. The
 * worker and CouponHandler both receive this activity; the handler is a field, so it exists before
 * onCreate runs. Clicks are delegated to listener objects that also hold the activity.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipJiaXiQuanActivity extends VipBaseActivity{

	RelativeLayout noJiaxiquanLayout;
	LinearLayout haveJiaxiquanLayout;
	//可使用、已使用、已过期
	RelativeLayout availableLayout,usedLayout,expiredLayout;
	//规则图标
	private RelativeLayout ruleLayout;
    private final int initialValue = 1;
	//加载数据处理线程
	private void loadData() {
        // Each call creates and starts a fresh thread; nothing here stops a second load from
        // running at the same time.
        Thread thread = new Thread(new CouponLoadRunnable(this));
        thread.start();
	}
	
	// 加载显示数据
	Handler handler = new CouponHandler(this);


	//初始化布局
	private void initLayouts(){
		ruleLayout = (RelativeLayout) findViewById(R.id.jiaxiquanguize_rl);
		ruleLayout.setOnClickListener(new CouponRuleClickListener(this));
		haveJiaxiquanLayout = (LinearLayout) findViewById(R.id.havejiaxiquan_ll);
		noJiaxiquanLayout = (RelativeLayout) findViewById(R.id.nojiaxiquan_rl);
		availableLayout = (RelativeLayout) findViewById(R.id.keshiyong_rl);
		usedLayout = (RelativeLayout) findViewById(R.id.yishiyong_rl);
		expiredLayout = (RelativeLayout) findViewById(R.id.yiguoqi_rl);
	}
	
	private ImageView titleLeftImg;
	private TextView titleLeftText,titleMidText;
	
	private void initTitleBar(){
		titleLeftImg = (ImageView)this.findViewById(R.id.title_left_img);
		titleLeftText = (TextView)this.findViewById(R.id.title_left_text);
		titleMidText = (TextView)this.findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new CouponBackClickListener(VipJiaXiQuanActivity.this));
		titleLeftText.setText("发现");
		titleLeftText.setOnClickListener(new CouponCloseClickListener(this));
		titleMidText.setText("加息券");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The load starts before the theme, window feature and content view are set, so the worker
		// runs alongside layout setup rather than after it.
		loadData();
		// setTheme comes before super.onCreate so the theme is in place before any view is built.
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, and setFeatureInt can only
		// supply the custom title layout after the content view exists.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.vip_activity_jiaxiquan);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		initLayouts();

	}
}
