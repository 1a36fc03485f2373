/*
 * Stand-in for the Iovation FraudForce SDK, which the registry doesn't serve: the calls the app
 * makes. No device data is collected, so the blackbox is empty.
 */
package com.iovation.mobile.android;

import android.content.Context;

public final class FraudForceManager {

    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private FraudForceConfiguration configuration;

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public void initialize(FraudForceConfiguration configuration, Context context) {
        this.configuration = configuration;
    }

    public void refresh(Context context) {
    }

    public String getBlackbox(Context context) {
        return "";
    }
}
