/*
 * Lists one set of coupons in a ListView, with a no-coupon layout, and fills them from a
 * background load. onCreate starts KeshiyongLoadRunnable before any layout work, then sets the
 * theme, the custom title and the shared list layout, and binds listView and noQuanLayout. The
 * worker and KeshiyongListHandler both hold this activity and share its package-visible fields
 * couponList, couponCount and the four flag strings.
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

public class VipJiaxiquanKeshiyongActivity extends VipBaseActivity {

    //listView
    ListView listView;
    //list结果集
    List<org.json.JSONObject> couponList;
    //卡券数量
    int couponCount;
    //无卡券布局
    RelativeLayout noQuanLayout;
    /**
     * Package-visible strings for the loader and the handler; nothing in this class assigns them.
     */
    String amtFlag, rate, productCode, allFlag;
    //标题栏
    private ImageView titleLeftImg;
    private TextView titleLeftText, titleMidText;
    private final int initialValue = 1;
    //加载可使用加息券数据处理线程
    Handler handler = new KeshiyongListHandler(this);

    //加载数据
    private void loadData() {
        Thread thread = new Thread(new KeshiyongLoadRunnable(this));
        thread.start();
    }

    //初始化标题栏
    private void initTitleBar() {
        titleLeftImg = (ImageView) this.findViewById(R.id.title_left_img);
        titleLeftText = (TextView) this.findViewById(R.id.title_left_text);
        titleMidText = (TextView) this.findViewById(R.id.title_mid_text);
        titleLeftImg.setOnClickListener(new KeshiyongBackListener(this));
        titleLeftText.setText("返回");
        titleLeftText.setOnClickListener(new KeshiyongCloseListener(this));
        titleMidText.setText("可使用加息券");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The worker starts before setContentView, so listView and noQuanLayout are still null
        // when the request begins.
        loadData();
        this.setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.vip_activity_jiaxiquanlist);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        //标题栏初始化
        initTitleBar();
        // The other three list screens in this package use the same layout resource, so these view
        // ids are shared by all four.
        listView = (ListView) findViewById(R.id.jiaxiquanlist_lv);
        noQuanLayout = (RelativeLayout) findViewById(R.id.no_quan_rl);
    }

}
