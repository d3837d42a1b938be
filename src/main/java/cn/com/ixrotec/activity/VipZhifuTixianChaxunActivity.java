/*
 * Queries two histories, payments and withdrawals. Each has its own tab button, ListView,
 * JSONArray of records and page counter. onCreate sets up the title and the lists, then starts
 * PaymentRecordTask and TixianRecordLoader on two separate threads. The two loads therefore run at
 * the same time and can finish in either order. WithdrawQueryHandler and both tab listeners
 * receive this activity and work with its package-private fields.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrotec.R;

import org.json.JSONArray;

public class VipZhifuTixianChaxunActivity extends VipBaseActivity
{
    private ImageView titleLeftImage;
    
    private TextView titleLeftText;
    
    private TextView titleMidText;
    
    ListView paymentListView;
    
    ListView withdrawListView;
    
    /**
     * Both record arrays start as null, Java's default, and nothing in this class assigns them.
     * Code that reads them must allow for the case where no load has finished yet.
     */
    JSONArray paymentRecords;
    
    JSONArray withdrawRecords;
    
    /**
     * Both page counters start at Java's default of 0 and are kept separately for each list.
     */
    int paymentPage;
    
    int withdrawPage;
    
    Button paymentButton;
    
    Button withdrawButton;
    
    private final int requestCodePayment = 1;
    
    private final int requestCodeWithdraw = 2;
    
    /**
     * Created during field initialisation, on the thread that constructs the activity, before
     * onCreate runs.
     */
    Handler handler = new WithdrawQueryHandler(this);
    
    private void initListViews()
    {
        paymentListView = (ListView)findViewById(R.id.zhifujilu_lv);
        withdrawListView = (ListView)findViewById(R.id.tixianjilu_lv);
        paymentButton = (Button)findViewById(R.id.zhifu_btn);
        withdrawButton = (Button)findViewById(R.id.tixian_btn);

        // Each tab button gets its own listener object holding this activity.
        paymentButton.setOnClickListener(new PaymentTabListener(this));

        withdrawButton.setOnClickListener(new WithdrawTabListener(this));
    }
    
    private void loadPaymentRecords()
    {
        new Thread(new PaymentRecordTask(this)).start();
    }
    
    private void loadWithdrawRecords()
    {
        // Runs on a thread separate from the payment load, so the two requests do not wait for
        // each other.
        new Thread(new TixianRecordLoader(this)).start();
    }
    
    private void initTitleBar()
    {
        titleLeftImage = (ImageView)findViewById(R.id.title_left_img);
        titleLeftText = (TextView)findViewById(R.id.title_left_text);
        titleMidText = (TextView)findViewById(R.id.title_mid_text);

        titleLeftImage.setOnClickListener(new TixianBackClickListener(this));
        titleLeftText.setText("设置");
        titleLeftText.setOnClickListener(new TixianCloseClickListener(this));
        titleMidText.setText("历史纪录查询");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setTheme(R.style.CustomTheme);
        
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.vip_activity_zhifutixianchaxun);
        
        // 设置标题
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        // The title is wired before the lists, after the title layout has been installed.
        initTitleBar();
        
        initListViews();
        
        // Both loads start only after initListViews, so the list and button fields are already set
        // when the threads begin.
        loadPaymentRecords();
        loadWithdrawRecords();
    }
    
}
