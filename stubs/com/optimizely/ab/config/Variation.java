/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: one variation of an
 * experiment.
 */
package com.optimizely.ab.config;

public class Variation {

    private final String id;
    private final String key;

    public Variation(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
