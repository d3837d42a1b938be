/*
 * Lists the coupons that can be chosen for a purchase, described by a product code, an amount and
 * a query status taken from the launching Intent. onCreate copies those extras into fields, starts
 * SelectLoadRunnable, and only afterwards sets the theme, the custom title and the list layout.
 * SelectListHandler and the worker both hold this activity. They share couponJson, couponCount,
 * selectedRate and amtFlag with it.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;

public class VipJiaxiquanSelectActivity extends VipBaseActivity {

    //listView
    ListView listView;
    String selectedRate;
    //卡券数量
    int couponCount;
    //无卡券布局
    RelativeLayout noQuanLayout;
    String amtFlag;
    //客户输入的投资产品，投资金额，查询状态
    String productCode, buyAmount, queryStatus;
    //返回的可用加息券Json信息
    JSONArray couponJson;
    //标题栏
    private ImageView titleLeftImg;
    private TextView titleLeftText, titleMidText;
    private final int initialValue = 1;
    Handler handler = new SelectListHandler(this);

    private void loadData() {
        Thread thread = new Thread(new SelectLoadRunnable(this));
        thread.start();
    }

    //初始化标题栏
    private void initTitleBar() {
        titleLeftImg = (ImageView) this.findViewById(R.id.title_left_img);
        titleLeftText = (TextView) this.findViewById(R.id.title_left_text);
        titleMidText = (TextView) this.findViewById(R.id.title_mid_text);
        titleLeftImg.setOnClickListener(new SelectBackListener(this));
        titleLeftText.setText("返回");
        titleLeftText.setOnClickListener(new SelectCloseListener(this));
        titleMidText.setText("选择要使用的加息券");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获得客户输入的投资产品，投资金额，查询状态信息
        Intent intent = this.getIntent();
        // The extras are read before loadData, so the fields are already set when the worker
        // thread starts. getStringExtra returns null for an absent key, and that null is kept as
        // it is.
        productCode = intent.getStringExtra("product_code");
        buyAmount = intent.getStringExtra("buy_amount");
        queryStatus = intent.getStringExtra("queryStatus");
        // Started before super.onCreate, so the request overlaps with window and layout setup.
        loadData();
        this.setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.vip_activity_jiaxiquanlist);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        //标题栏初始化
        initTitleBar();
        listView = (ListView) findViewById(R.id.jiaxiquanlist_lv);
        // Bound after the worker has started, so until this line runs both view fields are null.
        noQuanLayout = (RelativeLayout) findViewById(R.id.no_quan_rl);
    }

}
