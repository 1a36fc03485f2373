/*
 * Stand-in for the AppsFlyer SDK, which the registry doesn't serve: the calls the app makes.
 * Nothing is sent; the install id is made once and kept in the app's preferences, and a link
 * handed in for attribution is reported to the listeners with its own parameters.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final String PREFS = "appsflyer_stand_in";
    private static final String KEY_UID = "uid";

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private boolean debugLog;
    private String customerUserId;
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private final Map<String, Map<String, String>> deepLinkParameters = new HashMap<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context) {
        if (debugLog) Log.d(TAG, "AppsFlyer stand-in started for " + customerUserId);
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void performOnAppAttribution(Context context, URI link) {
        Map<String, String> parameters = new HashMap<>();
        // A link handed over percent-encoded as a whole (no scheme left) is read as the link it encodes.
        Uri uri = Uri.parse(link.getScheme() == null ? Uri.decode(link.toString()) : link.toString());
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                parameters.put(name, uri.getQueryParameter(name));
            }
        }
        if (conversionListener != null) conversionListener.onAppOpenAttribution(parameters);
        if (deepLinkListener != null) {
            String value = parameters.get("deep_link_value");
            deepLinkListener.onDeepLinking(value == null
                    ? new DeepLinkResult(null, DeepLinkResult.Status.NOT_FOUND)
                    : new DeepLinkResult(new DeepLink(value, parameters), DeepLinkResult.Status.FOUND));
        }
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    public synchronized void appendParametersToDeepLinkingURL(String contains, Map<String, String> parameters) {
        deepLinkParameters.put(contains, new HashMap<>(parameters));
    }
}
