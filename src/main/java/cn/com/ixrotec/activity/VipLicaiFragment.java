/*
 * Builds the main product fragment: a pull-to-refresh area, a top product block, a product grid
 * and a banner image. All loading and login work runs on worker threads, and LicaiHandler is
 * created as a field together with the fragment. onCreateView starts loading the RSA key, may open
 * VipLockActivity, then inflates and binds the views. Only when the network is connected does it
 * refresh products and, if a remembered-password file exists, read the stored username and
 * password and start an automatic login. The task and listener classes all receive this fragment
 * and work through its package-visible fields, such as productArray, productInfo, rootWidth,
 * loginResult and fileStore.
 */
package cn.com.ixrotec.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrotec.R;
import cn.com.ixrotec.bean.LoginResult;
import cn.com.ixrotec.bean.PasswordResult;
import cn.com.ixrotec.cache.CryptoConfig;
import cn.com.ixrotec.extendsclass.FileStore;
import cn.com.ixrotec.util.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName: VipLicaiFragment
 * @Description: 理财首页的Fragment
 */
public class VipLicaiFragment extends Fragment implements OnRefreshListener {

	
	SwipeRefreshLayout swipeRefresh;
	ImageView licaiPhoto,loginIcon;
	TextView topProductNameTv,topYieldTv,topWealYieldTv,topVipYieldTv,topJoinVipTv;
	GridView productGrid;
	public FileStore fileStore;
	JSONArray productArray;
	JSONObject productInfo;
	int rootWidth;
	View rootView;
    private final int codeOne = 100;
    private final int codeTwo = 101;
    private final int codeThree = 102;
    private final int valueOne = 1;
    private final int valueTwo = 2;
    private final int valueThree = 3;
    private final int valueFour = 4;

    /**
     * Each call starts a separate thread and passes the given address to BannerImageTask
     * unchanged.
     */
    public void loadBannerImage(String imageUrl) {
        Thread thread = new Thread(new BannerImageTask(this, imageUrl));
        thread.start();
    }

    private void loadRsaKey() {
        new Thread(new RsaKeyTask(this)).start();
    }

    /**
     * Runs PasswordSubmitTask on its own thread, like the other loaders; every call starts a new
     * thread.
     */
    final void loginWithPassword() {
        Thread thread = new Thread(new PasswordSubmitTask(this));
        thread.start();
    }

    //生成RSA公钥对象
	public static void loadRsaPublicKey(Context context){
    	// Locking on the shared cache makes the check-and-fill atomic, so concurrent callers fill
    	// it at most once. A caller that arrives after a successful fill skips the file entirely.
    	synchronized(CryptoConfig.cache){ 
    		//满足空闲时一次初始化
    		if (CryptoConfig.cache.isEmpty()){
        		try {
					// Reads from the app's private files directory. If the file was never written,
					// openFileInput throws FileNotFoundException and no key is cached.
					InputStream inputStream = context.openFileInput("rsaResult.der");
					//证书工厂
					CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
					X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
					//关闭输入流
					inputStream.close();
					PublicKey publicKey = certificate.getPublicKey();
					// Stored under the key RSAPublicKey, which readers of CryptoConfig.cache must
					// use to fetch it.
					CryptoConfig.cache.put("RSAPublicKey", publicKey);
					System.out.println("文件初始化RSA秘钥"+publicKey);
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
    		}
    	}
	
    }

	
	// 将生成的RSA证书保存成文件
	void saveToFile(byte[] b, String fileName) {
		try {
			// MODE_PRIVATE replaces any existing file of that name and keeps it private to the
			// app. Errors are only printed, so callers cannot tell whether the write succeeded.
			FileOutputStream out = this.getActivity().openFileOutput(
					fileName, Context.MODE_PRIVATE);
			out.write(b);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}	
	/**
	 * Character.digit with radix 16 accepts 0-9, a-f and A-F and returns -1 for anything else.
	 * That -1 is turned into an exception naming the character and its index i.
	 */
	protected static int hexDigit(char c, int i) {
		int ret = Character.digit(c, 16);
		if (ret == -1) {
			throw new RuntimeException("Illegal hexadecimal character " + c
					+ " at index " + i);
		}
		return ret;
	}
	
	/**
	* 将十六进制字符数组转换为byte[]
	* @param hex  十六进制字符
	* @return byte[] 转换后的byte[]
	**/
	public static byte[] hexToBytes(char[] hex) {
		int len = hex.length;
		// An odd count would leave half a byte, so it is rejected before allocating. An empty
		// array passes and yields an empty result.
		if ((len & 0x1) != 0) {
			throw new RuntimeException("Odd number of characters.");
		}
		byte[] out = new byte[len >> 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; j < len; i++) {
			// The first character of each pair is the high nibble and the second the low one. For
			// 'c','8': 12 << 4 = 192, and 192 | 8 = 200, stored as the byte -56.
			int f = hexDigit( hex[j], j) << 4;
			j++;
			f = f | hexDigit(hex[j], j);
			j++;
			out[i] = (byte) (f & 0xFF);
		}
		return out;
	}

    //接受上次密码输入信息，自动登陆
	String username,password;
    //密码登录结果
	PasswordResult passwordResult;
    //登录信息
	public LoginResult loginResult;
    String imageUrl,imagePath;
    int listCount;

    private void autoLogin(){
        Thread thread = new Thread(new LoginTask(this));
        thread.start();
    }

    //初始化头部推荐产品信息
    private void initTopViews(){
        topProductNameTv = (TextView) rootView.findViewById(R.id.top_product_name_tv);
        topYieldTv = (TextView) rootView.findViewById(R.id.top_yield_tv);
        topWealYieldTv = (TextView) rootView.findViewById(R.id.top_wealYield_tv);
        topVipYieldTv = (TextView) rootView.findViewById(R.id.top_vip_yield_tv);
        topJoinVipTv = (TextView) rootView.findViewById(R.id.top_jion_vip_tv);
    }

    //刷新产品列表
    final void refreshProducts(){
        Thread thread = new Thread(new ProductListTask(this));
        thread.start();
    }

    //判断是否记过密码
    // 记住密码后保存文件,有则自动填写登录名密码
    public boolean isRememberPassword() {
        // Only the file's existence is checked, not its contents. getActivity() is dereferenced,
        // so the fragment must be attached when this runs.
        File file = new File(getActivity().getFilesDir(), "rememberpassword.txt");
        boolean b = false;
        // Any exception from exists() leaves b false, so a file that cannot be checked counts as
        // not remembered.
        try {
            if (file.exists()) {
                b = true;
            }
        } catch (Exception e) {

        }
        return b;
    }

	// handler用来处理新的数据
	Handler handler = new LicaiHandler(this);

	// Fragment里必须重写的方法,用来创建对应的view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Key loading starts first so it runs while the views are built.
        loadRsaKey();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lock", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("lock_key", null);
        // The lock screen opens only when a lock key is stored and CryptoConfig reports ONLOCK.
        // The fragment still goes on to inflate its views.
        if (key!=null&& "ONLOCK".equals(CryptoConfig.getLockState())){
            Intent intent = new Intent(getActivity(), VipLockActivity.class);
            startActivity(intent);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.vip_fragment_licai, container, false);
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        //监听布局
        vto.addOnGlobalLayoutListener(new LicaiWidthListener(this));
        //手机屏幕自定义下拉刷新
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setBackgroundResource(R.color.bjGreen);
        swipeRefresh.setScrollBarSize(20);
        // Pull-to-refresh goes to LicaiRefreshListener, not directly to this fragment's onRefresh.
        swipeRefresh.setOnRefreshListener(new LicaiRefreshListener(this));
        swipeRefresh.setColorScheme(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light);
        //标题登录图标
        loginIcon = (ImageView) rootView.findViewById(R.id.dengluzhuche_iv);
        loginIcon.setOnClickListener(new LicaiLoginRedirectListener(this));
        //初始化头部推荐产品
        initTopViews();
        licaiPhoto = (ImageView) rootView.findViewById(R.id.licaiphoto_iv);
        Activity activity = getActivity();
        boolean b = NetworkUtils.isNetworkConnected(activity);
        // Offline, productGrid is never bound and no product load or auto-login starts; only a
        // short centered toast is shown.
        if (b) {
            //加载产品列表
            productGrid = (GridView) rootView.findViewById(R.id.product_list_gv);
            refreshProducts();
            if (isRememberPassword()) {
                fileStore = new FileStore(this.getActivity());
                try {
                    //加载记住密码，并自动登录
                    Map<String, String> bean = fileStore.readMap("rememberpassword.txt");
                    username = bean.get("username");
                    password = bean.get("password");
                    System.out.println("记录的手机号" + username);
                    // The number is stored in CryptoConfig before the login thread starts.
                    CryptoConfig.setMobile(username);
                    autoLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("用户名/密码还未进行保存");
            }
        } else {
            String text = "网络无连接,请检查网络...";
            Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return rootView;
	}

	@Override
	public void onRefresh() {
        // The spinner is cleared as soon as the thread starts, so it never waits for the product
        // load to finish.
        refreshProducts();
		swipeRefresh.setRefreshing(false);
	}



}
