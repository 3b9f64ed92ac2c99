package com.cyrozo.loopers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyrozo.loopers.base.NetTask;
import com.example.library.utils.Ex;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import server.LoopersServer;

/** The backend stand-in on a free loopback port for one test, with the app's server setting pointing at it. */
public class TestServer extends ExternalResource {
    public LoopersServer server;

    @Override
    protected void before() {
        server = LoopersServer.start(0);
        System.setProperty(NetTask.SERVER_SETTING, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(NetTask.SERVER_SETTING);
        server.stop();
    }

    /** Posts form fields (name, value, ...) as the app's type-103 requests do; returns the reply. */
    public JSONObject call(String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(server.url()).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** A registered user, logged in as LoginActivity leaves it: the profile and token in the app's store. */
    public void loggedIn(Context context, String phone, String password) throws Exception {
        call("method", "loopers.sms.verifycode", "phone", phone);
        call("method", "loopers.user.register", "phone", phone, "password", password,
                "verify_code", server.lastCode(phone), "plate_number", "京A12345", "user_email", "a@b.cn");
        JSONObject user = call("method", "loopers.user.login", "phone", phone, "password", password)
                .getJSONObject("loopers.user.login").getJSONObject("content");
        for (String key : new String[]{"user_phone", "user_id", "user_name", "user_sex", "user_email", "user_image",
                "user_area", "user_city", "qrcode_url", "plate_number", "token"}) {
            Ex.Perference(context).putString(key, user.optString(key));
        }
    }

    /** Runs the main looper until the condition holds: the app's requests answer on a background thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }
}
