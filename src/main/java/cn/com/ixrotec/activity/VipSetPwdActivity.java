/*
 * Password-setting screen backed by an SMS verification code. onCreate applies the theme and
 * custom title, reads the phone number from the intent and calls initViews, which wires the code
 * button and the submit text to listener objects. startSendCodeThread and startSetPwdThread run
 * SendSmsCodeTask and SetPwdRequestTask on new background threads. The public VerifyCodeResult
 * fields, the edit fields and SetPwdHandler are state shared with those helper classes.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.bean.VerifyCodeResult;

public class VipSetPwdActivity extends VipBaseActivity{
    protected final int codeRequestCode = 100;
    protected final int verifyRequestCode = 200;
    protected String checkCode = "";
    String phoneNumber;
    Button getCodeButton;
    EditText codeEdit;
    EditText pwdTwoEdit;
    String pwdOneText;
    String pwdTwoText;
    private TextView setPwdNextText;
    private LinearLayout titleLeftLayout;
    private TextView titleLeftText;

    public VerifyCodeResult pwdResponse;
    public VerifyCodeResult codeResponse;
    Handler handler = new SetPwdHandler(this);

    SmsCountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.vip_activity_set_pwd);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_part);

        // Read under the exact key "phoneMumber"; a sender using any other key leaves phoneNumber
        // null.
        phoneNumber = getIntent().getStringExtra("phoneMumber");
        initViews();
    }

    private void initViews(){
        titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_ll);
        titleLeftText = (TextView) findViewById(R.id.title_left_text);
        titleLeftText.setText("发现");
        // Here the whole left title layout is clickable, unlike the image/text pair used by the
        // other screens.
        titleLeftLayout.setOnClickListener(new SetPwdCloseListener(this));
        getCodeButton = (Button)this.findViewById(R.id.gain_yanzhengma_btn);
        getCodeButton.setOnClickListener(new SendCodeListener(this));
        // pwdOneEdit is declared at the end of the class; Java field order does not affect this
        // assignment.
        pwdOneEdit = (EditText) findViewById(R.id.set_pwd_one_et);
        pwdTwoEdit = (EditText) findViewById(R.id.set_pwd_two_et);
        setPwdNextText = (TextView) findViewById(R.id.set_pwd_next_tv);
        setPwdNextText.setOnClickListener(new SetPwdSubmitListener(this));
    }

    /**
     * Each call starts a new thread, so repeated submits each run their own SetPwdRequestTask.
     */
    protected void startSetPwdThread(){
        new Thread(new SetPwdRequestTask(this)).start();
    }

    protected void startSendCodeThread(){
        new Thread(new SendSmsCodeTask(this)).start();
    }

    EditText pwdOneEdit;
}
