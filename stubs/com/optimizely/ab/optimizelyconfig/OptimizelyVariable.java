/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: a feature variable as
 * the config lists it.
 */
package com.optimizely.ab.optimizelyconfig;

public class OptimizelyVariable {

    private final String key;
    private final String type;
    private final String value;

    public OptimizelyVariable(String key, String type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
