/*
 * Starts a download when the agreement WebView reports one: with external storage mounted it hands
 * the URL to a new DownloadFileTask bound to the same activity, otherwise it only shows a centered
 * long toast asking for an SD card.
 */
package cn.com.ixrotec.activity;

import android.os.Environment;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * 下载监听器。
 */
class AgreementDownloadListener implements DownloadListener {
	
	final VipLoadjiekuanxianyiActivity activity;
	
	AgreementDownloadListener(VipLoadjiekuanxianyiActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast toast = Toast.makeText(activity, "需要SD卡。", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// A fresh task is built for each event because an AsyncTask instance can be executed
			// only once.
			new DownloadFileTask(activity).execute(new String[]{url});
		}
	}

}
