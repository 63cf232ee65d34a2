/*
 * The worker thread runs only the blocking download, and every listener call goes through one
 * main-looper Handler. Progress messages set progress from their String obj before updateProcess
 * is called, so getProgress inside that callback returns the newest step.
 */
package com.h.a.z.u.u;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Downloads one URL into a folder through HttpHelper.download on its own thread, and reports to
 * its listener on the main thread: preDownload, updateProcess for each progress step, then
 * finishDownload or errorDownload.
 */
public class DownloadTask extends Thread {
    private final String url;
    private final String saveDir;
    private final String fileName;
    private final DownloadTaskListener listener;
    private String progress = "";

    /**
     * Because this handler is bound to the main looper, handleMessage runs there for messages sent
     * from any thread; msg.obj must be a String or the cast throws.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            progress = (String) msg.obj;
            listener.updateProcess(DownloadTask.this);
        }
    };

    public DownloadTask(String url, String saveDir, String fileName, DownloadTaskListener listener) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public String getProgress() {
        return progress;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            public void run() {
                listener.preDownload(DownloadTask.this);
            }
        });
        // Blocks this thread until the download ends, and done is final so the posted runnable can
        // read it; both callbacks are posted to the same handler, so preDownload runs before
        // finish or error, and a failure reports -1.
        final boolean done = HttpHelper.download(url, saveDir, fileName, true, handler, 0);
        handler.post(new Runnable() {
            public void run() {
                if (done) {
                    listener.finishDownload(DownloadTask.this);
                } else {
                    listener.errorDownload(DownloadTask.this, -1);
                }
            }
        });
    }
}
