/*
 * Runs HTTP requests and file downloads on background threads and reports the outcome through
 * IReceiveListener. makeRequest chooses get or post, and both turn alternating name/value varargs
 * into a query string or form body. Each request goes through a new DefaultHttpClient with
 * 50-second timeouts. startDownload calls download up to twice, and download streams into a ".tmp"
 * file, resumes it with a Range header, posts percentage strings to an optional Handler and
 * renames the file when it completes. isNetworkAvailable checks the device's active connection.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    /**
     * Both callbacks run on the worker thread, not on the caller's thread. If onSuccess throws
     * inside makeRequest, the catch there then calls onFailure as well.
     */
    public interface IReceiveListener {
        public void onSuccess(byte[] content) throws Exception;

        public void onFailure(String content);
    }

    private static final String TAG = "HttpUtils";

    /**
     * data holds name/value pairs in order and must have an even length, because data[i + 1] is
     * read for every even i. callback may be null.
     */
    public static void makeRequest(final boolean post, final String url,
                                   final IReceiveListener callback, final String... data) {
        new Thread() {
            @Override
            public void run() {
                HttpResponse resp;

                try {
                    if (post) {
                        resp = post(url, data);
                    } else {
                        resp = get(url, data);
                    }

                    if (callback != null) {
                        if (resp.getStatusLine().getStatusCode() == 200) {
                            callback.onSuccess(EntityUtils.toByteArray(resp.getEntity()));
                        } else {
                            // The status code is appended straight after the URL with no
                            // separator, so a 404 yields the URL followed by "404".
                            callback.onFailure(url + resp.getStatusLine().getStatusCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(url + " " + e.getMessage());
                    }
                }
            }
        }.start();
    }

    protected static HttpResponse get(String url, String... data) throws Exception {
        StringBuilder sb = new StringBuilder(url);

        // Each pair becomes "name=value&" with both sides URL-encoded as UTF-8, and a pair with a
        // null side is skipped entirely.
        if (data.length > 0) {
            sb.append('?');
            for (short i = 0; i < data.length; i += 2) {
                // check not null
		        if (data[i] != null && data[i + 1] != null) {
			        sb.append(URLEncoder.encode(data[i], "UTF-8")).append('=').append(URLEncoder.encode(data[i + 1], "UTF-8")).append('&');
		        }
            }
            // This drops the trailing '&', or the '?' when every pair was skipped. For example,
            // ("a","1","b",null) builds "?a=1&" and then ends as "?a=1".
            sb.deleteCharAt(sb.length() - 1);
        }

        HttpGet httpGet = new HttpGet(sb.toString());
        // The 50000 ms value bounds both connection setup and each socket read.
        HttpParams param = httpParams(50000);
        httpGet.setParams(param);

        HttpClient httpClient = new DefaultHttpClient(param);
        return httpClient.execute(httpGet);
    }

    protected static HttpResponse post(String url, String... data) throws Exception {
        HttpPost httpRequest = new HttpPost(url);
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // Pairing and null-skipping work as in get, but UrlEncodedFormEntity does the encoding
        // here.
        for (short i = 0; i < data.length; i += 2) {
            // check not null
            if (data[i] != null && data[i + 1] != null) {
                params.add(new BasicNameValuePair(data[i], data[i + 1]));
            }
        }

        HttpEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
        httpRequest.setEntity(httpEntity);

        HttpParams param = httpParams(50000);
        httpRequest.setParams(param);
        HttpClient httpClient = new DefaultHttpClient(param);
        return httpClient.execute(httpRequest);
    }

    protected static HttpParams httpParams(int timeout) {
        HttpParams hp = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(hp, timeout);
        HttpConnectionParams.setSoTimeout(hp, timeout);
        return hp;
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected.
     */
    public static boolean isNetworkAvailable(Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isAvailable() && ni.isConnected();
    }
    
    /**
     * 开始下载
     * @param url  - 要下载文件的路径 ，type为GET格式
     * @param saveDir - 要保持到本地的目录
     * @param saveFileName - 要保存到本地的文件名
     */
    public static void startDownload(final String url, final String saveDir, final String saveFileName, final HttpHelper.IReceiveListener status) {
        // Both attempts resume and pass no Handler, so the retry continues from whatever the first
        // attempt left in the .tmp file.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    boolean flag = download(url, saveDir, saveFileName, true, null, 0);
                    if (!flag) flag = download(url, saveDir, saveFileName, true, null, 0); // 重试一次
                    if (!flag) {
                        if (status != null)
                            status.onFailure("Fail to download : " + url);
                    } else {
                        if (status != null)
                            status.onSuccess((saveDir + saveFileName).getBytes());
                    }
                } catch (Exception e) {
                    // Exceptions thrown by either callback are only logged here, and onFailure is
                    // not called for them.
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        }).start();
    }

    /**
     * 此方法既可以完整下载，也可以断点续传
     * @param url  - 要下载文件的路径 ，type为GET格式
     * @param saveDir - 要保持到本地的目录（ 如：/mnt/sdcard/download/）
     * @param fileName - 要保存到本地的文件名
     * @param IsContinue - 是否是断点续传 true：是 false：否
     * @return 是否下载成功
     */
    public static boolean download(String url, String saveDir,
                                   String fileName, boolean IsContinue,
                                   Handler handler, int obtainMessageWhat) {
        // download works synchronously on the calling thread and returns true only after the file
        // reaches its final name. saveDir is concatenated directly with the temp name when streams
        // are opened, so it should end with a separator.
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        long nStartPos = 0;
        String progress = "";
        String tmpName = fileName +".tmp";
        File tmpFile;

        try {
            // 检查存储目录，若没有则创建
            File dir = new File(saveDir);
            if (!dir.exists()){
                dir.mkdirs();
            }
            // 判断文件是否存在，若已存在则删除或断点续传
            tmpFile = new File(saveDir, tmpName);
            // When resuming, the method appends to the existing temp file and requests bytes from
            // its length onward. Otherwise it truncates the temp file and requests from byte 0.
            if (tmpFile.exists() && IsContinue) {
                fos = new FileOutputStream(saveDir+ tmpName, true);
                nStartPos = tmpFile.length();
            } else {
                fos = new FileOutputStream(saveDir+ tmpName);
            }

            // 定义数据缓冲区
            int BUFFER_SIZE = 1024;
            byte[] buf = new byte[BUFFER_SIZE];

            int downloadCount = 0;
            long downloadTotalSize = nStartPos;
            long needDownSize = 0;
            int size;
            int presize;

            URL sourceUrl = new URL(url);
            conn = (HttpURLConnection) sourceUrl.openConnection();
            conn.setAllowUserInteraction(true);
            conn.setRequestProperty("User-Agent", "NetFox");
            // "bytes=N-" asks for everything from offset N onward, so N = 0 requests the whole
            // file.
            conn.setRequestProperty("Range", "bytes=" + nStartPos + "-");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);

            // getContentType opens the connection. A null type makes startsWith throw, and the
            // catch below then returns false.
            String contentType = conn.getContentType();
            // This is -1 when the server sends no length. On a partial (206) response it counts
            // only the remaining bytes.
            needDownSize = conn.getContentLength();
//          檢查文件是否存在
            if (conn.getResponseCode() == 404) {
                return false;
            } else if (contentType.startsWith("text/html")) {
//          	檢查訪问路径並沒有找到目標文件
                return false;
            } else {
                is = conn.getInputStream();
            }
            // 服务器不支持断点续传时返回整个文件，丢弃已下载部分重新写
            if (nStartPos > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                fos.close();
                fos = new FileOutputStream(saveDir + tmpName);
                downloadTotalSize = 0;
            }
            BufferedInputStream bis = new BufferedInputStream(is);
            // 没有Content-Length（如分块传输）时大小未知，不算进度也不校验大小
            long totalSize = needDownSize < 0 ? 0 : downloadTotalSize + needDownSize;
            presize = downloadCount = totalSize > 0 ? (int) ((downloadTotalSize * 100) / totalSize) : 0;
            // 显示下载进度百分比
            int beginPresize = presize;

            progress = "下载中"+String.valueOf(presize)+"%";
            if (null != handler) handler.obtainMessage(obtainMessageWhat, progress).sendToTarget();
            while ((size = bis.read(buf)) != -1) {
                fos.write(buf, 0, size);
                downloadTotalSize += size;
                presize = totalSize > 0 ? (int) ((downloadTotalSize * 100) / totalSize) : 0;
                // 只在一开始和以后每下载2%之时触发消息通道
                if(beginPresize == 0||presize-2>beginPresize){
                    beginPresize=beginPresize+2;
                    progress = "下载中"+String.valueOf(beginPresize)+"%";
                    if (null != handler) handler.obtainMessage(obtainMessageWhat, progress).sendToTarget();
                }
            }
            bis.close();
            fos.flush();
            fos.close();
            // 下载完后验证文件大小是否一样，避免断点续传时出现问题
            if (totalSize > 0 && tmpFile.length() != totalSize) {
                return false;
            } else {
                // The result of renameTo is ignored, so the method returns true even if the rename
                // fails.
                tmpFile.renameTo(new File(saveDir, fileName));
                progress = "下载中"+String.valueOf(100)+"%";
                if (null != handler) handler.obtainMessage(obtainMessageWhat, progress).sendToTarget();
                PluginUtils.println("[" + url + "] : " + progress);
            }
        }catch(Exception e){
            // Any exception sends "fail" to the Handler and returns false, and finally still
            // closes the connection and streams.
            progress = "fail";
            if (null != handler) handler.obtainMessage(obtainMessageWhat, progress).sendToTarget();
            return false;
        }finally{
            try {
                if (conn != null) {
                    conn.disconnect();
                }
                if (is != null) {
                    is.close();
                }
                // fos may already be closed at this point, and calling close again on a
                // FileOutputStream has no effect.
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
