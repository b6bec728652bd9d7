/*
 * Fetches a JSON object from a path on the app's server without blocking the caller. get builds
 * the address on the calling thread, read does the blocking request on a pooled background thread,
 * and the outcome is posted back to the main looper. There the callback gets at most one call:
 * onSuccess with the parsed object, or onFailure when read returned null for any I/O or JSON
 * error. It gets no call when the context is an Activity that has already been destroyed.
 */
package com.dravevia.shoppingguide.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app413555.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求服务器：在后台线程请求，在主线程回调
 */
public class HttpUtil {

    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure();
    }

    /**
     * A cached pool makes a new thread for a request when none is idle, so one slow request never
     * delays another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The address of a path on the app's server, from the server_address setting.
     */
    public static String url(Context context, String path) {
        return context.getString(R.string.server_address) + path;
    }

    public static void get(final Context context, String path, final Callback callback) {
        final String address = url(context, path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject json = read(address);
                // Posting to the main looper lets callbacks touch views; the posted task holds the
                // context until it runs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen that has closed meanwhile takes no answer: its views are gone.
                        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                            return;
                        }
                        if (json == null) {
                            callback.onFailure();
                        } else {
                            callback.onSuccess(json);
                        }
                    }
                });
            }
        });
    }

    private static JSONObject read(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // Both in milliseconds: a connection not made within 5 s, or a read stalled for 10 s,
            // throws an IOException, which ends as onFailure.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream and, with this non-empty buffer, never 0, so
                // the loop runs until the whole body is in.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The body must be a JSON object; an array or an empty body throws JSONException
                // and so also becomes null.
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            LogUtil.log("request failed: " + address + " " + e);
            return null;
        }
    }
}
