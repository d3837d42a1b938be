/*
 * Main-thread receiver for the results of the fragment's background tasks, keyed by msg.what: 1
 * for LoginTask, 2 for PasswordSubmitTask, 3 for ProductListTask, and 4 for a banner Bitmap. Cases
 * 1 and 2 read result objects the tasks stored on the fragment, while 3 and 4 take their data from
 * msg.obj. The intended order is that a successful login check (1) triggers password login, a
 * successful password login (2) refreshes, and the product response (3) fills the top area and the
 * grid and starts the banner load that ends in case 4.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.com.ixrotec.cache.CryptoConfig;

import org.json.JSONObject;

class LicaiHandler extends Handler {
    final VipLicaiFragment fragment;

    LicaiHandler(VipLicaiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message codes other than 1 to 4 are ignored.
        switch (msg.what) {
            // 第一个回调的方法，处理登录接口返回结果
            case 1:
                // loginResult must already be set by LoginTask; the task sends this message even
                // when parsing failed.
                String respCode = this.fragment.loginResult.getRespCode();
                String respStr = this.fragment.loginResult.getRespMsg();
                if ("0000".equals(respCode)) {
                    this.fragment.loginWithPassword();
                } else {
                    // A failed login check with an empty message shows nothing.
                    if (!respStr.isEmpty()) {
                        Toast.makeText(this.fragment.getActivity(), respStr, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // 第二个回调的方法，密码校验失败时跳转到输入密码界面，成功时刷新
            case 2:
                String code = this.fragment.passwordResult.getRespCode();
                // Any code other than "0000", including a null code, sends the user to the
                // password screen with the stored phone number.
                if (!"0000".equals(code)) {
                    Intent intent = new Intent(this.fragment.getActivity(), VipInputPwdActivity.class);
                    intent.putExtra("phoneMumber", this.fragment.username);
                    fragment.startActivity(intent);
                }
                if ("0000".equals(code)) {
                    this.fragment.onRefresh();
                    // The login state is recorded only after onRefresh has been started, and only
                    // on success.
                    CryptoConfig.setLoginState("login");
                }
                break;
            // 第三个回调的方法，获取到产品信息，填充界面
            case 3:
                // msg.obj is null when ProductListTask could not parse the response; the following
                // calls then throw and are caught, so the view is left unchanged.
                this.fragment.productInfo = (JSONObject) msg.obj;
                try {
                    this.fragment.imagePath = this.fragment.productInfo.getString("image");
                    // The server returns a relative image path, which is joined to a fixed host
                    // before the banner image is loaded.
                    this.fragment.imageUrl = "http://server.example" + this.fragment.imagePath;
                    this.fragment.loadBannerImage(this.fragment.imageUrl);
                    // "N" shows the login icon and "Y" hides it; any other isLoad value leaves it
                    // as it was.
                    if ("N".equals(this.fragment.productInfo.getString("isLoad"))) {
                        this.fragment.loginIcon.setVisibility(View.VISIBLE);
                    }
                    if ("Y".equals(this.fragment.productInfo.getString("isLoad"))) {
                        this.fragment.loginIcon.setVisibility(View.GONE);
                    }
                    // productArray must be set before the second block, which reads index 0 and
                    // its length.
                    this.fragment.productArray = this.fragment.productInfo.getJSONArray("sysProducts");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if ("0000".equals(this.fragment.productInfo.getString("resp_code"))) {
                        this.fragment.topProductNameTv.setText(((JSONObject) this.fragment.productArray.get(0)).getString("product_name"));
                        this.fragment.topYieldTv.setText(((JSONObject) this.fragment.productArray.get(0)).getString("yield") + "%");
                        if ("1".equals(((JSONObject) this.fragment.productArray.get(0)).getString("is_weal"))) {
                            this.fragment.topWealYieldTv.setVisibility(View.VISIBLE);
                            this.fragment.topWealYieldTv.setText("+" + ((JSONObject) this.fragment.productArray.get(0)).getString("act_yield") + "%");
                        }
                        this.fragment.topVipYieldTv.setText("+" + this.fragment.productInfo.getString("vip_yield") + "%VIP额外收益");
                        this.fragment.topJoinVipTv.setOnClickListener(new LicaiBuyClickListener(this));
                        // The top product is shown separately, so the grid gets one fewer item.
                        // For example, 5 products give a top entry at index 0 and 4 grid rows
                        // covering indexes 1 to 4.
                        this.fragment.listCount = this.fragment.productArray.length() - 1;
                        // A new adapter is set on every product response, so a refresh rebuilds
                        // the grid from the new array.
                        this.fragment.productGrid.setAdapter(new LicaiAdapter(this.fragment));
                    } else
                        Toast.makeText(this.fragment.getActivity(), "请求失败，请重试", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 第四个回调的方法，显示图片
            case 4:
                // msg.obj must be a Bitmap for this code; the image replaces the current banner.
                Bitmap bm = (Bitmap) msg.obj;
                this.fragment.licaiPhoto.setImageBitmap(bm);
                break;
        }
    }
}
