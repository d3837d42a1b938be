/*
 * Downloads one banner image for VipLicaiFragment with a plain GET, decodes it into a Bitmap and
 * posts it to the fragment's handler.
 */
package cn.com.ixrotec.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.ixrotec.http.HttpSender;

/**
 * [理财首页横幅图片加载线程]
 * [下载图片后以消息4交给LicaiHandler显示]
 */
class BannerImageTask implements Runnable {
    /**
     * Stays null when the download throws or when BitmapFactory.decodeStream returns null for data
     * it cannot decode.
     */
    Bitmap bitmap;
    final String url;
    final VipLicaiFragment fragment;

    BannerImageTask(VipLicaiFragment initFragment, String url) {
        this.fragment = initFragment;
        this.url = url;
    }

    @Override
    public void run() {
        System.out.println("理财首页图片地址" + url);

        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpSender.resolve(url)).openConnection();
            conn.setRequestMethod("GET");
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed load sends no message at all, so the handler never receives what 4 with a null
        // obj.
        if (bitmap != null) {
            Message msgBitmap = new Message();
            msgBitmap.what = 4;
            msgBitmap.obj = bitmap;
            fragment.handler.sendMessage(msgBitmap);
        }
    }
}
