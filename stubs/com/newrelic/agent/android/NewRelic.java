/*
 * Stand-in for the New Relic Android agent, which the registry doesn't serve: the agent calls the
 * app makes. Nothing is sent anywhere; events and attributes are logged, attributes are kept.
 */
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps feature flags and attributes in memory and only logs events, breadcrumbs, exceptions and
 * metrics, where the New Relic agent reports them to its servers.
 */
public final class NewRelic {

    private static final String TAG = "NewRelic";

    private static final EnumSet<FeatureFlag> features = EnumSet.noneOf(FeatureFlag.class);
    private static final Map<String, Object> attributes = new HashMap<>();
    private static boolean started;

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    public void start(Context context) {
        started = true;
        Log.d(TAG, "New Relic stand-in started, features " + features);
    }

    public static synchronized void enableFeature(FeatureFlag featureFlag) {
        features.add(featureFlag);
    }

    public static synchronized void disableFeature(FeatureFlag featureFlag) {
        features.remove(featureFlag);
    }

    public static synchronized boolean setAttribute(String name, String value) {
        if (name == null) return false;
        attributes.put(name, value);
        return true;
    }

    public static boolean recordCustomEvent(String eventType, Map<String, Object> eventAttributes) {
        return recordCustomEvent(eventType, null, eventAttributes);
    }

    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        Log.d(TAG, "event " + eventType + " " + eventName + " " + eventAttributes);
        return eventType != null;
    }

    public static boolean recordBreadcrumb(String name, Map<String, Object> eventAttributes) {
        Log.d(TAG, "breadcrumb " + name + " " + eventAttributes);
        return name != null;
    }

    public static boolean recordHandledException(Exception exception, Map<String, Object> exceptionAttributes) {
        Log.d(TAG, "handled exception " + exceptionAttributes, exception);
        return exception != null;
    }

    public static void recordMetric(String name, String category) {
        Log.d(TAG, "metric " + category + "/" + name);
    }

    /**
     * Returns a fresh random id but traces nothing, unlike the agent, which starts timing an
     * interaction.
     */
    public static String startInteraction(String actionName) {
        return UUID.randomUUID().toString();
    }

    public static void endInteraction(String id) {
    }

    public static void startMethodTrace(String actionName) {
    }

    public static void endMethodTrace() {
    }
}
