/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: builds the client.
 * No datafile is downloaded or read, so the client knows no flags and no experiments, as on a
 * fresh install that has fetched nothing.
 */
package com.optimizely.ab.android.sdk;

import android.content.Context;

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
        return new OptimizelyClient();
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
