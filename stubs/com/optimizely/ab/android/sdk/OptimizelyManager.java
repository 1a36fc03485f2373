/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: builds the client from
 * the datafile of its SDK key, downloaded from the host that the "velmedex.backend" setting names
 * (the stand-in backend's FeatureFlagRoutes). Without that setting, or when the download fails, the
 * client knows no flags and no experiments, as on a fresh install that has fetched nothing.
 */
package com.optimizely.ab.android.sdk;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class OptimizelyManager {

    private final String sdkKey;

    private OptimizelyManager(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public OptimizelyClient initialize(Context context, Integer datafileRes, boolean returnInMainThread,
                                       boolean updateDatafileOnDownload) {
        return new OptimizelyClient(downloadDatafile());
    }

    private String downloadDatafile() {
        String host = System.getProperty("velmedex.backend");
        if (host == null || sdkKey == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "optimizely/datafiles/" + sdkKey + ".json").openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {

        private String sdkKey;

        /** Takes any logger; the stand-in logs nothing through it. */
        public Builder withLogger(Object logger) {
            return this;
        }

        public Builder withSDKKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        public Builder withDatafileDownloadInterval(long interval, TimeUnit timeUnit) {
            return this;
        }

        public OptimizelyManager build(Context context) {
            return new OptimizelyManager(sdkKey);
        }
    }
}
