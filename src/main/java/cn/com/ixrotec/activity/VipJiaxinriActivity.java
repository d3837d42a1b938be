/*
 * Reads and submits a day setting. onCreate starts LuckDayLoadRunnable on a background thread,
 * then builds the window and binds the title bar and the four text views. LuckDayHandler is
 * created as a field before onCreate, and it, the runnables and the listeners all receive this
 * activity. They share its package-visible fields, such as luckDay and the text views. saveLuckDay
 * runs LuckDaySaveRunnable on its own thread, in the same way loadRate runs the read.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipJiaxinriActivity extends VipBaseActivity {

    TextView modifyTv, jiaxinriTv, submitTv, rateTv;
    String luckDay;
    //标题布局
    private ImageView titleLeftImg;
    private TextView titleLeftText, titleMidText;
    Handler dataHandler = new LuckDayHandler(this);

    private void loadRate() {
        Thread thread = new Thread(new LuckDayLoadRunnable(this));
        thread.start();
    }

    private void initViews() {
        modifyTv = (TextView) findViewById(R.id.xiugai_jiaxinri_tv);
        jiaxinriTv = (TextView) findViewById(R.id.jiaxinri_tv);
        submitTv = (TextView) findViewById(R.id.tijiao_jiaxinri_tv);
        // Only submitTv gets a listener here; modifyTv, jiaxinriTv and rateTv are just bound, so
        // other code can fill them.
        submitTv.setOnClickListener(new LuckDaySaveClickListener(this));
        rateTv = (TextView) findViewById(R.id.jiaxinri_lilv_tv);
    }

    //初始化标题栏
    private void initTitleBar() {
        titleLeftImg = (ImageView) this.findViewById(R.id.title_left_img);
        titleLeftText = (TextView) this.findViewById(R.id.title_left_text);
        titleMidText = (TextView) this.findViewById(R.id.title_mid_text);
        titleLeftImg.setOnClickListener(new LuckDayBackClickListener(this));
        titleLeftText.setText("发现");
        titleLeftText.setOnClickListener(new JiaxinriBackListener(this));
        titleMidText.setText("加薪日");
    }

    /**
     * Protected, so code in this package can trigger it. Each call starts a new thread, so two
     * calls start two saves.
     */
    protected void saveLuckDay() {
        Thread thread = new Thread(new LuckDaySaveRunnable(this));
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading begins before the content view exists, so it runs in parallel with layout setup,
        // and the text view fields are still null when the worker starts.
        loadRate();
        this.setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.vip_activity_jiaxinri);
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        initTitleBar();
        initViews();
    }
}
