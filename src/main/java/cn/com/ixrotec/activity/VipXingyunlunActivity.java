/*
 * Runs a spinning-wheel draw screen. Its requests run on background threads, and the screen state
 * is shared through package-private fields. onCreate starts LotteryCountRequestTask before
 * anything else, then builds the title bar and finds the views. startSpinning and abandonPrize
 * each launch another task on a fresh thread. Those tasks and XingyunlunLotteryHandler receive
 * this activity, which lets them reach the count text, status text, pointer image, draw button,
 * prize text, angles and spin count.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipXingyunlunActivity extends VipBaseActivity
{
    private ImageView titleLeftImage;
    
    private TextView titleLeftText;
    
    private TextView titleMidText;
    
    TextView chanceCountText;
    
    TextView statusText;
    
    private LinearLayout statusLayout;
    
    ImageView pointerImage;
    
    private ImageView giftImage;
    
    Button drawButton;
    
    String prizeText;
    
    float startAngle;
    
    float endAngle;
    
    int spinCount;
    
    /**
     * currentAngle is set to zero explicitly. startAngle, endAngle and spinCount also begin at
     * Java's default of zero until they are assigned elsewhere.
     */
    float currentAngle = 0;
    
    /**
     * Created during field initialisation, which runs on the thread that constructs the activity,
     * before onCreate is called.
     */
    Handler handler = new XingyunlunLotteryHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The request thread starts before super.onCreate and setContentView. View fields such as
        // chanceCountText are therefore still null when that thread begins.
        this.requestLotteryData();
        
        setTheme(R.style.CustomTheme);
        
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.vip_activity_xingyunlun);
        
        // 设置标题
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        initTitleBar();
        
        initViews();
        
    }
    
    private void initViews()
    {
        // 初始化控件
        chanceCountText = (TextView)findViewById(R.id.choujiang_cishu_tv);
        statusLayout = (LinearLayout)findViewById(R.id.zhanshikuang_ll);
        statusText = (TextView)findViewById(R.id.zhanshikuang_tv);
        pointerImage = (ImageView)findViewById(R.id.zhizhen_img);
        drawButton = (Button)findViewById(R.id.choujiang_btn);
        giftImage = (ImageView)findViewById(R.id.xingyunlunliwu_img);
        
        giftImage.setOnClickListener(new XingyunlunHistoryClickListener(this));
    }
    
    private void requestLotteryData()
    {
        // Each call starts a new thread and keeps no reference to it.
        new Thread(new LotteryCountRequestTask(this)).start();
    }
    
    /**
     * Returns at once after starting WinLevelRequestTask on its own thread. Calling it again
     * starts another thread, even if the earlier one is still running.
     */
    final void startSpinning()
    {
        new Thread(new WinLevelRequestTask(this)).start();
    }
    
    /**
     * Returns at once after starting AbandonRequestTask on a separate thread.
     */
    final void abandonPrize()
    {
        new Thread(new AbandonRequestTask(this)).start();
    }
    
    private void initTitleBar()
    {
        titleLeftImage = (ImageView)findViewById(R.id.title_left_img);
        titleLeftText = (TextView)findViewById(R.id.title_left_text);
        titleMidText = (TextView)findViewById(R.id.title_mid_text);
        
        titleLeftImage.setOnClickListener(new XingyunlunBackListener(this));
        titleLeftText.setText("发现");
        titleLeftText.setOnClickListener(new XingyunlunCancelListener(this));
        titleMidText.setText("幸运轮");
    }
    
}
