/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: an experiment and its
 * variations.
 */
package com.optimizely.ab.optimizelyconfig;

import java.util.Map;

public class OptimizelyExperiment {

    private final String id;
    private final String key;
    private final Map<String, OptimizelyVariation> variationsMap;

    public OptimizelyExperiment(String id, String key, Map<String, OptimizelyVariation> variationsMap) {
        this.id = id;
        this.key = key;
        this.variationsMap = variationsMap;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Map<String, OptimizelyVariation> getVariationsMap() {
        return variationsMap;
    }
}
