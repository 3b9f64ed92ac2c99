/*
 * Sends one POST request per start call. The body is built on the calling thread from the
 * NetIble's onStart map or onStartWithJson string, the connection runs on a shared thread pool,
 * and the outcome is posted back to the main thread. There, an optional loading dialog is
 * dismissed and onSuccess or onError is called. serverUrl lets a system property redirect every
 * request to another server while keeping each URL's path and query.
 */
package com.cyrozo.loopers.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrozo.loopers.R;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request behind startTask: type 103 posts the onStart map as form fields, type 105 posts the
 * onStartWithJson string as a JSON body. The call runs off the main thread; the NetIble hears the
 * reply on the main thread.
 */
public class NetTask {
    public static final int TYPE_FORM = 103;
    public static final int TYPE_JSON = 105;
    /** System property naming the server (scheme, host and port) that every request URL goes to. */
    public static final String SERVER_SETTING = "loopers.server";

    /**
     * Shared by all requests; threads are created as needed, so one slow request does not hold up
     * the others.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Replies are posted here so that the NetIble callbacks run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The URL with its scheme, host and port replaced by the server setting, when one is set. */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_SETTING);
        // An unset or empty setting leaves the URL unchanged.
        if (server == null || server.length() == 0) {
            return url;
        }
        try {
            URL u = new URL(url);
            String file = u.getFile();
            // getFile keeps the path and query, and the server's trailing slashes are dropped; for
            // example, a server ending in two slashes plus the file /a?b=1 gives the server
            // followed by /a?b=1, and a URL with no path gives the server plus one slash.
            return server.replaceAll("/+$", "") + (file.startsWith("/") ? file : "/" + file);
        } catch (IOException e) {
            return url;
        }
    }

    static void start(Context context, final NetIble ible, final String url, final int what,
                      boolean showLoading, final int requestType) {
        // This runs on the caller's thread, which must be the main thread for the dialog; no
        // dialog is shown for a non-Activity context or a finishing Activity.
        final ProgressDialog dialog = showLoading && context instanceof Activity
                && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, context.getString(R.string.loading)) : null;
        Map<String, String> form = ible.onStart(what);
        // the JSON body is asked for only when the form is not what goes out
        String json = form != null && requestType == TYPE_FORM ? null : ible.onStartWithJson(what);
        final String contentType;
        final String body;
        // Cases: a form with TYPE_FORM, or a form with no JSON, posts the form; any non-null JSON
        // for another type posts JSON; no form and no JSON posts an empty JSON body.
        if (form != null && json == null) {
            contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            body = encode(form);
        } else {
            contentType = "application/json; charset=UTF-8";
            body = json == null ? "" : json;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                // The code stays -1 when the request fails before a status arrives.
                int code = -1;
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", contentType);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    // Only status 200 reads the body; any other status, such as 201 or 500, ends
                    // in onError with that code.
                    if (code == HttpURLConnection.HTTP_OK) {
                        result = read(conn.getInputStream());
                    }
                    // This is set on every completed exchange but is ignored when a body was read.
                    error = "HTTP " + code;
                    conn.disconnect();
                } catch (IOException e) {
                    error = e.toString();
                }
                final String fResult = result;
                final int fCode = code;
                final String fError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (fResult != null) {
                            // isCache is always false on this path.
                            ible.onSuccess(what, fResult, false);
                        } else {
                            Ex.Log().e("Exception=e{" + fCode + "},mesaage{" + fError + "},what{" + what + "}");
                            ible.onError(what, fCode, fError);
                        }
                    }
                });
            }
        });
    }

    private static String encode(Map<String, String> form) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
        // The text is always decoded as UTF-8, whatever charset the server declares.
        return bytes.toString("UTF-8");
    }
}
