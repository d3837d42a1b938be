/*
 * Lets the user edit a profile: a name shown as text, four free-text fields and two spinners for
 * industry and annual income. onCreate builds the title bar and views first, then starts
 * ProfileLoadTask on a background thread. submitInfo starts ProfileUpdateTask the same way. The
 * spinner listeners, the reset and submit listeners, both tasks and ProfileUpdateHandler all
 * receive this activity. They share its package-private fields, such as selectedOccupation and
 * selectedIncome.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.ixrotec.R;

public class VipXiuGaiGeRenXinXiActivity extends VipBaseActivity
{
    private ImageView titleLeftImage;
    
    private TextView titleLeftText;
    
    private TextView titleMidText;
    
    Spinner occupationSpinner;
    
    Spinner incomeSpinner;
    
    String selectedOccupation;
    
    String selectedIncome;
    
    private TextView resetText;
    
    EditText companyNameEdit;
    
    EditText locationEdit;
    
    EditText brandEdit;
    
    EditText canteenEdit;
    
    private TextView submitText;
    
    TextView nameText;
    
    /**
     * Index 0 of each array is a prompt row, not an option. Any spinner position above 0 maps
     * straight to the array entry with the same index; for example, position 3 on the industry
     * spinner is the fourth string.
     */
    String[] occupationItems = {"请选择您的行业", "金融", "法律", "IT互联网", "媒体公关", "文化艺术", "影视娱乐", "教育科研", "医药健康", "能源环保", "政府机构", "学生"};
    
    String[] incomeItems = {"请选择您的年收入", "5W以下", "5-10W", "10-30W", "30-50W", "50-100W", "100-500W", "500W以上"};
    
    private final int requestCodeUpdate = 1;
    
    private final int requestCodeSave = 2;
    
    /**
     * Created during field initialisation, on the thread that constructs the activity, before
     * onCreate runs.
     */
    Handler handler = new ProfileUpdateHandler(this);
    
    private void loadUserInfo()
    {
        // Starts the load on a new thread and returns at once, so the screen appears before any
        // profile data has arrived.
        new Thread(new ProfileLoadTask(this)).start();
    }
    
    private void initViews()
    {
        nameText = (TextView)findViewById(R.id.name_tv);
        companyNameEdit = (EditText)findViewById(R.id.gongsiname_et);
        locationEdit = (EditText)findViewById(R.id.changzaidi_et);
        brandEdit = (EditText)findViewById(R.id.pinpai_et);
        canteenEdit = (EditText)findViewById(R.id.canting_et);
        
        // 行业下拉
        occupationSpinner = (Spinner)findViewById(R.id.zhiye_spinner);
        // 将可选内容与ArrayAdapter连接
        ArrayAdapter<String> occupationAdapter = new ArrayAdapter<String>(this, R.layout.spinner_select_bank, occupationItems);
        // 设置下拉列表框的显示样式
        occupationAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
        // The first layout draws the closed spinner and the drop-down resource draws each row. The
        // spinner starts on position 0, the prompt entry.
        occupationSpinner.setAdapter(occupationAdapter);
        // 添加Spinner事件监听
        occupationSpinner.setOnItemSelectedListener(new ProfileJobSpinnerListener(this));
        
        // 年收入下拉
        incomeSpinner = (Spinner)findViewById(R.id.shouru_spinner);
        // 将可选内容与ArrayAdapter连接
        ArrayAdapter<String> incomeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_select_bank, incomeItems);
        // 设置下拉列表框的显示样式
        incomeAdapter.setDropDownViewResource(R.layout.spinner_select_bank_item);
        // Uses the same two layouts as the industry spinner, so the two spinners look alike.
        incomeSpinner.setAdapter(incomeAdapter);
        // 添加Spinner事件监听
        incomeSpinner.setOnItemSelectedListener(new ProfileIncomeSpinnerListener(this));
        
        resetText = (TextView)findViewById(R.id.reset_tv);
        // The reset and submit actions are placed on text views with their own listeners, each
        // holding this activity.
        resetText.setOnClickListener(new ProfileResetClickListener(this));
        
        submitText = (TextView)findViewById(R.id.xiugai_tv);
        submitText.setOnClickListener(new ProfileSubmitClickListener(this));
    }
    
    private void initTitleBar()
    {
        titleLeftImage = (ImageView)findViewById(R.id.title_left_img);
        titleLeftText = (TextView)findViewById(R.id.title_left_text);
        titleMidText = (TextView)findViewById(R.id.title_mid_text);

        titleLeftImage.setOnClickListener(new ProfileBackListener(this));
        titleLeftText.setText("安全中心");
        titleLeftText.setOnClickListener(new ProfileCloseListener(this));
        titleMidText.setText("修改个人信息");
    }
    
    /**
     * Starts ProfileUpdateTask on a fresh thread and returns at once. Repeated calls start more
     * threads, which can run at the same time.
     */
    protected void submitInfo()
    {
        new Thread(new ProfileUpdateTask(this)).start();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setTheme(R.style.CustomTheme);
        
        super.onCreate(savedInstanceState);
        // The custom-title feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.vip_activity_xiugaigerenxinxi);
        
        // 设置标题
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        initTitleBar();
        
        // 初始化控件
        initViews();
        
        // The load starts only after initViews, so every view field is already set when the load
        // thread begins.
        loadUserInfo();
    }
    
}
