/*
 * Shows one set of coupons in a ListView with a no-coupon layout, using the same layout resource
 * as the other list screens here. onCreate starts ExpiredLoadRunnable on a background thread
 * before the theme, the custom title and the content view are set. It then binds the title bar and
 * the two views. ExpiredListHandler, created as a field before onCreate, and the worker both
 * receive this activity and share couponList, couponCount and amtFlag.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

import java.util.List;

public class VipJiaxiquanyiguoqiActivity extends VipBaseActivity {

    //listView,结果集,卡券数量
    ListView listView;
    List<org.json.JSONObject> couponList;
    int couponCount;
    //无券布局
    RelativeLayout noQuanLayout;
    String amtFlag;
    //标题栏
    private ImageView titleLeftImg;
    private TextView titleLeftText, titleMidText;
    private final int initialValue = 1;
    //加载已过期数据数据处理线程
    Handler handler = new ExpiredListHandler(this);

    private void loadData() {
        // A new thread per call; each time the activity is created again, another load starts.
        Thread thread = new Thread(new ExpiredLoadRunnable(this));
        thread.start();
    }

    //初始化标题栏
    private void initTitleBar() {
        titleLeftImg = (ImageView) this.findViewById(R.id.title_left_img);
        titleLeftText = (TextView) this.findViewById(R.id.title_left_text);
        titleMidText = (TextView) this.findViewById(R.id.title_mid_text);
        // The arrow and the left text get separate listener objects, each holding this activity.
        titleLeftImg.setOnClickListener(new ExpiredBackListener(this));
        titleLeftText.setText("返回");
        titleLeftText.setOnClickListener(new ExpiredCloseListener(this));
        titleMidText.setText("已过期加息券");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the worker is already running while the window is
        // configured and the view fields are still null.
        loadData();
        this.setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.vip_activity_jiaxiquanlist);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        //标题栏初始化
        initTitleBar();
        //初始化布局
        listView = (ListView) findViewById(R.id.jiaxiquanlist_lv);
        noQuanLayout = (RelativeLayout) findViewById(R.id.no_quan_rl);
    }

}
