/*
 * Downloads an APK from the start intent's "url" extra on a background thread. It writes the file
 * to the app's external files folder, or to internal files when that folder is unavailable.
 * Progress shows in one ongoing notification, refreshed in 5% steps. The thread's result is posted
 * to the main looper, where the notification is removed, the installer is opened if a file was
 * saved, and the service stops for that start id. A failed download is only logged, so the service
 * then simply stops.
 */
package com.cyrozo.loopers.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.NetTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK named by extra "url" into the app's storage, shows the progress in a
 * notification, then opens the installer and stops itself.
 */
public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    /**
     * One fixed id, so each update replaces the same notification and finishDownload can cancel
     * it.
     */
    private static final int NOTIFY_ID = 1001;

    /**
     * Bound to the main looper, so finishDownload runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NotificationManager mNotificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing or empty url stops this start at once, before any thread is
        // created.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.length() == 0) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Set before the thread starts, because showProgress reads it from that thread.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null when download throws, so finishDownload then only clears the
                // notification and stops.
                File apk = null;
                try {
                    apk = download(url);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
                final File result = apk;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passing startId means stopSelf does nothing if a newer start command has
                        // arrived since.
                        finishDownload(result, startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(NetTask.serverUrl(url)).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // Any status of 400 or more becomes an IOException before a file is created.
            if (conn.getResponseCode() >= 400) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // getExternalFilesDir returns null when shared storage is unavailable.
            File dir = getExternalFilesDir(null);
            if (dir == null) {
                dir = getFilesDir();
            }
            dir.mkdirs();
            // FileOutputStream truncates, so an earlier download with the same file name is
            // overwritten.
            File file = new File(dir, fileName(url));
            // getContentLength gives -1 when the server sends no length.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // Long arithmetic keeps done * 100 from overflowing; with total 2,000,000 and
                    // done 1,050,000 the percent is 52, which is step 10. An unknown length keeps
                    // the percent at 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only whole steps of 5% update the notification.
                    if (percent / 5 != shown) {
                        // shown starts at -1, so the first chunk always posts a notification; with
                        // an unknown length that first one, an indeterminate bar, is the only one.
                        shown = percent / 5;
                        showProgress(percent, total <= 0);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }

    /** The last path segment of the URL without its query, or "loopers.apk". */
    private static String fileName(String url) {
        // For a URL ending in /files/loopers-v2.apk?t=1 this gives loopers-v2.apk.
        String path = Uri.parse(url).getLastPathSegment();
        return path == null || path.length() == 0 ? "loopers.apk" : path;
    }

    private void showProgress(int percent, boolean unknownLength) {
        // Returns quietly if onStartCommand has not set the manager yet.
        if (mNotificationManager == null) {
            return;
        }
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(unknownLength ? "正在下载…" : "正在下载 " + percent + "%")
                .setProgress(100, percent, unknownLength)
                .setOngoing(true)
                .build();
        mNotificationManager.notify(NOTIFY_ID, notification);
    }

    private void finishDownload(File apk, int startId) {
        if (mNotificationManager != null) {
            // The notification is ongoing, so the user cannot swipe it away; it must be cancelled
            // here.
            mNotificationManager.cancel(NOTIFY_ID);
        }
        if (apk != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
        stopSelf(startId);
    }
}
