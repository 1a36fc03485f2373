/*
 * Supplies a per-installation app id. It reads a stored id and a stored update time from
 * PreferenceStore and reuses the id while the package's lastUpdateTime still matches. Otherwise it
 * creates a random UUID and saves it with the current time. Every method also advances the static
 * seed and seqNo counters.
 */
package com.solretix.challenge;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class SdkAppIdHolder {
    private listener.ChallengeCallback callback;
    /**
     * Declared before sdkAppId, so context is already set when the next initializer calls
     * resolveSdkAppId.
     */
    private final Context context = ContextProvider.getContext();
    private final FallbackHandler fallback = null;
    /**
     * resolveSdkAppId writes this field while it runs, and its return value then overwrites it.
     */
    private String sdkAppId = resolveSdkAppId(context);
    private static int seed = 1;
    private static int seqNo = 0;

    public final String getSdkAppId() {
        int state = seed;
        String value = this.sdkAppId;
        seqNo = (state + 75) % 128;
        return value;
    }

    private String resolveSdkAppId(Context appContext) {
        int state = seqNo;
        int masked = state & 31;
        int merged = (state ^ 31) | masked;
        seed = (((masked | merged) << 1) - (merged ^ masked)) % 128;
        PreferenceStore store = PreferenceStore.getInstance(appContext);
        this.sdkAppId = store.getString("SDKAppID", null);
        long storedUpdateTime = store.getLong("LastUpdatedTime");
        long updateTime = 0;
        try {
            // Stays 0 if the package lookup fails. That 0 is then saved, and a stored time of 0
            // never allows reuse, so the next start makes a fresh id again.
            updateTime = appContext.getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
            int current = seed;
            int common = current & 11;
            int doubled = ((current ^ 11) | common) << 1;
            int negated = -((current | 11) & ~common);
            seqNo = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String storedId = this.sdkAppId;
        // Reuse the stored id while the app has not been updated since it was generated.
        if (storedId != null) {
            int current = seed;
            int sum = (current ^ 24) + ((current & 24) << 1);
            seqNo = (~sum + (sum << 1)) % 128;
            // Reuse needs a non-null id, a non-zero stored time and an exact match with the
            // current lastUpdateTime. A saved 1000 against 1000 returns the stored id, while 2000
            // after an app update falls through to a new UUID.
            if (storedUpdateTime != 0) {
                int common = current & 45;
                int doubled = ((current ^ 45) | common) << 1;
                int negated = -(~common & (current | 45));
                int step = (doubled ^ negated) + ((doubled & negated) << 1);
                seqNo = step % 128;
                // When the step is odd, the division throws before the comparison; only an even
                // step reaches the reuse check.
                if (step % 2 != 0) {
                    int trap = 37 / 0;
                    if (storedUpdateTime == updateTime) {
                        int diff = current ^ 13;
                        int carry = (current & 13) << 1;
                        seqNo = ((diff & carry) + (diff | carry)) % 128;
                        return storedId;
                    }
                } else if (storedUpdateTime == updateTime) {
                    int diff = current ^ 13;
                    int carry = (current & 13) << 1;
                    seqNo = ((diff & carry) + (diff | carry)) % 128;
                    return storedId;
                }
            }
        }
        String uuid = UUID.randomUUID().toString();
        // The id and the update time are saved together, so a later lookup can tell whether the
        // app changed since this id was made.
        store.putString("SDKAppID", uuid);
        store.putLong("LastUpdatedTime", updateTime);
        int current = seed;
        int common = current & 41;
        int doubled = ((current ^ 41) | common) << 1;
        int negated = -((current | 41) & ~common);
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        seqNo = step % 128;
        if (step % 2 != 0) {
            int trap = 67 / 0;
        }
        return uuid;
    }

    private String getPackageName() {
        int state = seed;
        seqNo = (((state | 120) << 1) - (state ^ 120) - 1) % 128;
        // Gives resolveSdkAppId the package name to look up its own PackageInfo.
        String packageName = this.context.getPackageName();
        int next = seed;
        seqNo = (((next | 35) << 1) - (next ^ 35)) % 128;
        return packageName;
    }

    public final listener.ChallengeCallback getCallback() {
        int state = seqNo;
        listener.ChallengeCallback value = this.callback;
        int step = (state ^ 100) + ((state & 100) << 1) - 1;
        seed = step % 128;
        if (step % 2 == 0) {
            int trap = 63 / 0;
        }
        return value;
    }
}
