/*
 * Stand-in for the FullStory SDK, which the registry doesn't serve: the calls the app makes
 * (and the calls its build instrumentation put in place of platform calls). Nothing is recorded:
 * no session starts, so session ids and URLs are null, and the wrapped platform calls do their
 * platform work directly.
 */
package com.fullstory;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class FS {

    private static final String TAG = "FS";

    private static boolean shutDown;
    private static FSOnReadyListener readyListener;
    private static final Map<String, Object> userVars = new HashMap<>();

    private FS() {
    }

    public static void init(Application application, Context base) {
        Log.d(TAG, "FullStory stand-in: no capture");
    }

    /**
     * Only sets a flag that is never read here, whereas the real SDK stops capturing the session.
     */
    public static void shutdown() {
        shutDown = true;
    }

    public static void restart() {
        shutDown = false;
    }

    public static void setReadyListener(FSOnReadyListener listener) {
        // No session ever becomes ready here, so the listener is kept but not called.
        readyListener = listener;
    }

    /**
     * Always null, since no session is ever captured here; the real SDK returns the current
     * session's id once capture has started.
     */
    public static String getCurrentSession() {
        return null;
    }

    public static String getCurrentSessionURL() {
        return null;
    }

    public static String getCurrentSessionURL(boolean now) {
        return null;
    }

    public static synchronized void setUserVars(Map<String, ?> vars) {
        if (vars != null) userVars.putAll(vars);
    }

    public static FSPage page(String pageName) {
        return new FSPage(pageName, null);
    }

    public static FSPage page(String pageName, Map<String, ?> properties) {
        return new FSPage(pageName, properties);
    }

    public static void trackWebView(WebView webView) {
    }

    public static void trackWindow(Window window) {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void setAccessibilityDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }

    /**
     * Adds no interceptor, so OkHttp traffic goes unrecorded; the real SDK adds its
     * network-capture interceptors to the builder.
     */
    public static void okhttp_addInterceptors(OkHttpClient.Builder builder) {
    }

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static Drawable Resources_getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static Typeface typefaceCreateFromAsset(AssetManager assets, String path) {
        return Typeface.createFromAsset(assets, path);
    }

    public static void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    public static Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    public static int log_v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int log_v(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    public static int log_d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int log_d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public static int log_i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int log_i(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    public static int log_w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int log_w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public static int log_e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int log_e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
