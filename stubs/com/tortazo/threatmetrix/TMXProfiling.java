/*
 * Plain stand-in for the ThreatMetrix device-profiling SDK (its vendor copy under src/main/java/com/tortazo hides its strings and stays out of the build): the calls the app makes. No device data is
 * collected or sent: after init, a profile completes at once with status OK and a new session id;
 * before init it completes with NOT_INITIALIZED and no session id.
 */
package com.tortazo.threatmetrix;

import java.util.UUID;

public final class TMXProfiling {

    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public synchronized void init(TMXConfig config) {
        this.config = config;
    }

    public void profile(TMXProfilingOptions options, EndNotifier notifier) {
        TMXProfilingResult result;
        synchronized (this) {
            result = config == null
                    ? new TMXProfilingResult(null, TMXStatusCode.NOT_INITIALIZED)
                    : new TMXProfilingResult(UUID.randomUUID().toString().replace("-", ""), TMXStatusCode.OK);
        }
        notifier.complete(result);
    }

    public interface EndNotifier {
        void complete(TMXProfilingResult result);
    }
}
