/*
 * A screen listing the credit records of one order. onCreate reads the order number from the
 * intent, starts VipCreditInfoRequest on a new thread, and binds the ListView. creditList and
 * count are public, and orderNo, the ListView and the handler are package-private, so the request
 * and handler classes that get this activity can fill and show the list.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;

public class VipCreditInfoActivity extends VipBaseActivity {

	private ImageView titleLeftImg;
	private TextView titleLeftText;
	private TextView titleMidText;
	String orderNo;
	public JSONArray creditList;
	public int count;
	ListView creditInfoLv;
	private final int flagOne = 1;
	/**
	 * The thread is started without keeping a reference, so it can't be cancelled.
	 */
	private void loadCreditInfo() {
		new Thread(new VipCreditInfoRequest(this)).start();
	}
	Handler handler = new VipCreditInfoHandler(this);
	
	
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleLeftText = (TextView)findViewById(R.id.title_left_text);
		titleMidText = (TextView)findViewById(R.id.title_mid_text);
		titleLeftImg.setOnClickListener(new VipCreditInfoCloseListener(this));
		titleLeftText.setText("订单详情");
		titleLeftText.setOnClickListener(new VipCreditInfoCancelListener(this));
		titleMidText.setText("债权信息");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vip_activity_credit_info);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vip_title_custom);
		initTitleBar();
		Intent intent = getIntent();
		// orderNo is set before loadCreditInfo starts the thread, so the request can read it. A
		// missing extra leaves it null.
		orderNo = intent.getStringExtra("order_no");
		loadCreditInfo();
		creditInfoLv = (ListView) findViewById(R.id.credit_info_lv);
	}
	
}
