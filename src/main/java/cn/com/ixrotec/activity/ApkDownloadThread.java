/*
 * Downloads an APK on a background thread into the activity's app-specific external files
 * directory as Test.apk, and feeds byte counts into the activity's shared progressDialog as it
 * goes. The dialog's maximum is set from the response length before any reading starts, and
 * progress is the running byte total. Only after the whole stream is written does it call
 * finishDownload on the activity. Failures are printed, and the connection manager is shut down in
 * the finally block whether or not the download succeeded.
 */
package cn.com.ixrotec.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载的新应用文件 保存进本应用自己的目录
 */
class ApkDownloadThread extends Thread {
	final VipHomePageActivity activity;
	private final String apkUrl;

	ApkDownloadThread(VipHomePageActivity homePageActivity, String url) {
		activity = homePageActivity;
		apkUrl = url;//下载地址
	}

	@Override
	public void run() {
		// 在子线程中下载文件
		FileOutputStream fos = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(apkUrl);
		try {
			HttpResponse response = httpClient.execute(get);
			HttpEntity httpEntity = response.getEntity();

			long len = httpEntity.getContentLength();
			int total = (int) len;
			activity.progressDialog.setMax(total);
			InputStream is = httpEntity.getContent();
			if (is != null) {
				// 存储在本应用自己的目录里

				File file = new File(activity.getExternalFilesDir(null),
						"Test.apk");
				fos = new FileOutputStream(file);

				byte[] buffer = new byte[3 * 1024];
				int ch = 0;
				// Running total of bytes written, which is the value the dialog shows. For
				// example, after three full reads of the 3072-byte buffer it is 9216.
				int process = 0;
				while ((ch = is.read(buffer)) != -1) {
					fos.write(buffer, 0, ch);
					process += ch;
					activity.progressDialog.setProgress(process);
				}
			}
			if (fos != null) {
				fos.flush();
				fos.close();
			}
			// This call is reached only when no exception was thrown, so a failed download never
			// triggers finishDownload.
			activity.finishDownload();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 下载中途出错时也关闭文件并释放连接
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			httpClient.getConnectionManager().shutdown();
		}
	}

}
