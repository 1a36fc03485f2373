/*
 * Stand-in for the Akamai Bot Manager SDK, which the registry doesn't serve: the calls the app
 * makes. No sensors are read, so the sensor data is empty.
 */
package com.akamai.botman;

import android.app.Application;
import android.util.Log;

public final class CYFMonitor {

    private static boolean background;
    private static int logLevel = Log.WARN;
    private static String endpoint;

    private CYFMonitor() {
    }

    public static void enableBackground() {
        background = true;
    }

    public static void initializeSDK(Application application, String url) {
        endpoint = url;
        if (logLevel <= Log.INFO) Log.i("CYFMonitor", "Bot Manager stand-in: no sensor data is collected");
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static String getSensorData() {
        return "";
    }
}
