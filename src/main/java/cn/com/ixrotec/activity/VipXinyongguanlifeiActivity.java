/*
 * Shows one agreement page in a WebView under a custom title bar. The page is chosen by the
 * xieYiHao query parameter on the shared agreement address. The back key steps back through the
 * page history before it leaves the screen. onCreate applies the theme, requests the title
 * feature, sets the content and wires the title. It then loads the resolved address and installs
 * XinyongguanlifeiWebClient. onKeyDown uses the webView field that onCreate sets.
 */
package cn.com.ixrotec.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrotec.R;
import cn.com.ixrotec.http.HttpSender;

public class VipXinyongguanlifeiActivity extends VipBaseActivity
{
    private ImageView titleLeftImage;
    
    private TextView titleLeftText;
    
    private TextView titleMidText;
    
    private WebView webView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setTheme(R.style.CustomTheme);
        
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // This screen reuses the user-agreement layout, so the WebView is found under
        // R.id.userAgreement_web.
        setContentView(R.layout.vip_activity_useragreement);
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vip_title_custom);
        initTitleBar();
        
        webView = (WebView)findViewById(R.id.userAgreement_web);
        // Same base address as the related-agreement screen. Only the query parameter is
        // different.
        webView.loadUrl(HttpSender.resolve("http://v.portal.example/wapPay/getIntoXiangGuanXieYiInfo.html?xieYiHao=5"));
        
        webView.setWebViewClient(new XinyongguanlifeiWebClient(this));
    }
    
    private void initTitleBar()
    {
        titleLeftImage = (ImageView)findViewById(R.id.title_left_img);
        titleLeftText = (TextView)findViewById(R.id.title_left_text);
        titleMidText = (TextView)findViewById(R.id.title_mid_text);
        
        titleLeftImage.setOnClickListener(new XinyongguanlifeiBackListener(this));
        titleLeftText.setText("投资");
        titleLeftText.setOnClickListener(new XinyongguanlifeiCloseListener(this));
        titleMidText.setText("");
    }
    
    /**
     * 重写返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is taken only while the WebView has history. After two link hops, two
        // presses walk back to the first page, and the third press falls through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
}
