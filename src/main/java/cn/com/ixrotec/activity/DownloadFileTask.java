/*
 * Downloads one file into the external storage root and then opens it. onPreExecute shows the
 * activity's progress. doInBackground takes the file name from the last URL path segment, rejects
 * names that resolve outside that directory and skips the network if the file exists. Otherwise it
 * streams an HTTP 200 body into activity.saveToSdcard. onPostExecute hides the progress, then
 * either reports failure or opens the saved file and finishes the activity. A null result always
 * means failure; a non-null result is the file name.
 */
package cn.com.ixrotec.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 异步下载文件。
 */
class DownloadFileTask extends AsyncTask<String, Void, String> {
	
	final VipLoadjiekuanxianyiActivity activity;

    public DownloadFileTask(VipLoadjiekuanxianyiActivity activity) {
		this.activity = activity;
	}

	@Override
    protected String doInBackground(String... url) {
        return downloadFile(url);
    }

	@Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        updateProgress(values);
    }

    /**
     * Only url[0] is read; any further arguments are ignored.
     */
    protected String downloadFile(String... url) {
        String fileUrl = url[0];
        // For example, ".../docs/a%20b.pdf" gives "a b.pdf". Decoding runs before the check below,
        // so "..%2Fx" becomes "../x" and is rejected. A URL ending in "/" gives an empty name,
        // which resolves to the directory itself and also fails the check.
        String filename = URLDecoder.decode(fileUrl.substring(fileUrl.lastIndexOf("/") + 1));
        Log.i("tag", "fileName=" + filename);
        File dir = Environment.getExternalStorageDirectory();
        File saveFile = new File(dir, filename);

        if (!isInside(dir, saveFile)) {
            Log.i("tag", "Invalid file name.");
            return null;
        }

        // An existing file counts as success: its name is returned without a download, and
        // showResult opens it as usual.
        if (saveFile.exists()) {
            Log.i("tag", "The file has already exists.");
            return filename;
        }

        try {
            HttpClient client = new DefaultHttpClient();
            HttpUriRequest request = new HttpGet(fileUrl);
            HttpResponse response = client.execute(request);
            // Any other status code, or an exception thrown by the request or by saveToSdcard,
            // falls through to the final return null.
            if (HttpURLConnection.HTTP_OK == response.getStatusLine().getStatusCode()) {
                HttpEntity entity = response.getEntity();
                InputStream in = entity.getContent();
                activity.saveToSdcard(filename, in);
                in.close();
                return filename;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Comparing canonical paths resolves ".." segments before the prefix test. Adding the
     * separator stops a sibling such as "/sdcard2" from matching the base "/sdcard". An
     * IOException counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    protected void updateProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Runs on the UI thread. The file is rebuilt from the same storage root and returned name that
     * downloadFile used, so it points at the saved file.
     */
    protected void showResult(String result) {
        super.onPostExecute(result);
        activity.dismissProgress();
        if (result == null) {
            Toast toast = Toast.makeText(activity, "连接错误！请稍后再试！", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(activity, "已保存到手机", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            File path = Environment.getExternalStorageDirectory();
            File file = new File(path, result);
            Log.i("tag", "Path=" + file.getAbsolutePath());

            Intent intent = activity.buildOpenFileIntent(file);
            activity.startActivity(intent);
            activity.finish();
        }
    }
    
}
