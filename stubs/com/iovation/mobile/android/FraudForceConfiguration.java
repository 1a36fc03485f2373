/*
 * Stand-in for the Iovation FraudForce SDK, which the registry doesn't serve: its settings.
 */
package com.iovation.mobile.android;

public class FraudForceConfiguration {

    private FraudForceConfiguration() {
    }

    public static class Builder {

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration();
        }
    }
}
