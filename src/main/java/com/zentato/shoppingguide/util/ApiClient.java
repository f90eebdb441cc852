/*
 * Fetches JSON objects from the app's API over HTTP. get joins baseUrl with a path, reads the
 * response on a new thread, parses it, and posts either the result or the exception to the main
 * looper. A stored preference can override the base address. encode URL-encodes values as UTF-8.
 */
package com.zentato.shoppingguide.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dataoke.shoppingguide.app1004.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 接口请求：后台线程请求，主线程回调
 */
public class ApiClient {

    /**
     * Key in the default SharedPreferences that overrides the api_base_url resource.
     */
    public static final String KEY_BASE_URL = "api_base_url";

    public interface Callback {
        void onSuccess(JSONObject result);

        void onFailure(Exception error);
    }

    /**
     * The preference wins when it is set, so storing another address under KEY_BASE_URL redirects
     * every later request.
     */
    public static String baseUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_BASE_URL, context.getString(R.string.api_base_url));
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * GETs path from the base address and hands the JSON answer, or the failure, to callback on
     * the main thread, unless the asking activity has been destroyed by then.
     */
    public static void get(final Context context, String path, final Callback callback) {
        // The path is appended unchanged, so any separator and any query encoding must already be
        // in it.
        final String url = baseUrl(context) + path;
        // Bound to the main looper, so the callbacks run on the UI thread whatever thread called
        // get.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure ends in the catch below: a failed connection, a status other
                    // than 200, or text that is not a JSON object.
                    final JSONObject result = new JSONObject(read(url));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The check is made when the answer is delivered on the main thread,
                            // not when the request started.
                            if (!isDestroyed(context)) {
                                callback.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    LogUtil.log("ApiClient", url + " failed: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed(context)) {
                                callback.onFailure(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private static boolean isDestroyed(Context context) {
        // Only an Activity can count as destroyed; an application or service context always
        // receives its callback.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each timeout is 5000 ms, so an unreachable server fails within seconds instead of
        // holding the thread.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200, even another 2xx, throws before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
