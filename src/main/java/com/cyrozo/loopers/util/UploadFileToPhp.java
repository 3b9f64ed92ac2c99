/*
 * Sends one file to the picture-upload URL, LpConstants.URL.PIC_UPLOAD passed through
 * NetTask.serverUrl, as a single-part form POST, and returns the reply text read by NetTask.read.
 * The body is written by hand in three steps: the opening boundary with the part headers, the raw
 * file bytes, then the closing boundary.
 */
package com.cyrozo.loopers.util;

import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.core.LpConstants;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a picture to cs_upload.php as multipart/form-data (blocking; call it off the main thread).
 */
public class UploadFileToPhp {
    /**
     * The same text is declared in Content-Type and written around the part, so the server can
     * find where the file bytes start and end.
     */
    private static final String BOUNDARY = "----LoopersUpload7e1f3a";
    private static final String LINE_END = "\r\n";

    /**
     * Posts the file in form field "file" under the name fileName and returns the reply body.
     */
    public static String uploadFile(File file, String fileName) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(NetTask.serverUrl(LpConstants.URL.PIC_UPLOAD)).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        try {
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // The part headers end with a blank line (two CRLFs), after which the bytes count as
            // file data; fileName is the name the server receives, whatever the local file is
            // called.
            out.write(("--" + BOUNDARY + LINE_END
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            // The leading CRLF belongs to the closing delimiter, not to the file, and the trailing
            // -- marks the end of the body.
            out.write((LINE_END + "--" + BOUNDARY + "--" + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            int code = conn.getResponseCode();
            // A status of 400 or more with a body returns that error text as if it were a normal
            // reply; only a missing body raises an IOException.
            InputStream body = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (body == null) {
                throw new IOException("HTTP " + code);
            }
            return NetTask.read(body);
        } finally {
            // Runs on both success and failure, so the connection is released even when writing or
            // reading throws.
            conn.disconnect();
        }
    }
}
