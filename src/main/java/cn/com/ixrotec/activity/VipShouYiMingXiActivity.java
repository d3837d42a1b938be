/*
 * Screen listing extra-income orders. onCreate applies the theme and custom title bar (title
 * "附加收益订单"), then starts InviteIncomeRunnable on a background thread. initListViews is
 * package-visible and binds the total-amount text and the list view. incomeArray, incomeCount and
 * IncomeHandler are fields through which the helper classes and this activity share the loaded
 * data.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;

public class VipShouYiMingXiActivity extends VipBaseActivity {

	TextView totalIncomeText;
	ListView incomeListView;
	JSONArray incomeArray;
	private final int requestCode = 0x01;
	int incomeCount;
	Handler handler = new IncomeHandler(this);
	
	/**
	 * onCreate does not call this, so totalIncomeText and incomeListView stay null until other
	 * code calls it after setContentView.
	 */
	final void initListViews(){
		totalIncomeText = (TextView) findViewById(R.id.fujia_shouyi_zonge_tv);
		incomeListView = (ListView) findViewById(R.id.shouyimingxi_lv);
	}
	
	private void startLoadThread(){
		Thread loadThread = new Thread(new InviteIncomeRunnable(this));
		loadThread.start();
	}
	
	private ImageView titleLeftImage;
	private TextView titleLeftText;
	private TextView titleMidText;
	private void initTitleBar(){
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleMidText = (TextView) findViewById(R.id.title_mid_text);
		// The back image and the "返回" (back) text use different listeners,
		// InviteIncomeBackListener and InviteIncomeCloseListener.
		titleLeftImage.setOnClickListener(new InviteIncomeBackListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new InviteIncomeCloseListener(this));
		titleMidText.setText("附加收益订单");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_shouyimingxi);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		// Unlike the neighbouring screens, the load starts after the layout and title bar exist.
		startLoadThread();
	}

	
}
