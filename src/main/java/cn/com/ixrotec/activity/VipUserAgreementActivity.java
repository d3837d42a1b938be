/*
 * Shows a web page in a WebView under a custom title bar. onCreate applies the theme first and
 * then requests the custom-title feature before setContentView. It then installs the title layout
 * and wires its left image and text. It loads the page only once that setup is done, using the
 * address returned by HttpSender.resolve.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

public class VipUserAgreementActivity extends VipBaseActivity
{
    private ImageView titleLeftImage;
    
    private TextView titleLeftText;
    
    private TextView titleMidText;
    
    private WebView webView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate so that it is in effect when the window and its
        // views are created.
        setTheme(R.style.CustomTheme);
        
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; requesting one
        // afterwards throws at runtime.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.vip_activity_useragreement);
        
        // The title layout can be installed only after the feature has been requested and the
        // content has been set.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        initTitleBar();
        
        webView = (WebView)findViewById(R.id.userAgreement_web);
        webView.loadUrl(HttpSender.resolve("http://v.portal.example/user/readItem.html"));
    }
    
    private void initTitleBar()
    {
        titleLeftImage = (ImageView)findViewById(R.id.title_left_img);
        titleLeftText = (TextView)findViewById(R.id.title_left_text);
        titleMidText = (TextView)findViewById(R.id.title_mid_text);
        
        titleLeftImage.setOnClickListener(new UserAgreementBackListener(this));
        titleLeftText.setText("投资");
        titleLeftText.setOnClickListener(new UserAgreementCancelListener(this));
        titleMidText.setText("用户协议");
    }
    
}
