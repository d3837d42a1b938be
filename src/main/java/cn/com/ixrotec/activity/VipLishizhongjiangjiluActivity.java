/*
 * Shows a list of past prize records in a ListView under the custom title bar. onCreate starts
 * PrizeHistoryTask on a background thread before the theme, the custom title and the content view
 * are set. It then binds the title bar and winListView. PrizeHistoryHandler is created as a field
 * before onCreate runs; it and the task both receive this activity and share winRecords and
 * recordCount.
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

public class VipLishizhongjiangjiluActivity extends VipBaseActivity{

	ListView winListView;
	JSONArray winRecords;
	int recordCount;
	//标题栏
	private ImageView titleLeftImg;
	private TextView titleLeftText,titleMidText;
    //加载历史中奖数据的处理线程
	Handler handler = new PrizeHistoryHandler(this);
	//加载数据
	private void loadData() {
		Thread thread = new Thread(new PrizeHistoryTask(this));
        thread.start();
	}

	//初始化标题栏
	private void initTitleBar(){
		titleLeftImg = (ImageView)this.findViewById(R.id.title_left_img);
		titleLeftText = (TextView)this.findViewById(R.id.title_left_text);
		titleMidText = (TextView)this.findViewById(R.id.title_mid_text);
		// The arrow gets PrizeHistoryCloseListener and the left text gets
		// PrizeHistoryBackListener, the reverse of the pairing on the coupon screens.
		titleLeftImg.setOnClickListener(new PrizeHistoryCloseListener(this));
		titleLeftText.setText("返回");
		titleLeftText.setOnClickListener(new PrizeHistoryBackListener(this));
		titleMidText.setText("历史中奖记录");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Starts before the list view is bound, so winListView is still null when the task begins.
		loadData();
		this.setTheme(R.style.CustomTheme);
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.vip_activity_lishizhongjiangjilu);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
		initTitleBar();
		winListView = (ListView) findViewById(R.id.zhongjiangjilu_lv);
	}

	
}
