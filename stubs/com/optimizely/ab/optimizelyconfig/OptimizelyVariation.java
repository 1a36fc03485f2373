/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: a variation as the
 * config lists it.
 */
package com.optimizely.ab.optimizelyconfig;

import java.util.Map;

public class OptimizelyVariation {

    private final String id;
    private final String key;
    private final Boolean featureEnabled;
    private final Map<String, OptimizelyVariable> variablesMap;

    public OptimizelyVariation(String id, String key, Boolean featureEnabled,
                               Map<String, OptimizelyVariable> variablesMap) {
        this.id = id;
        this.key = key;
        this.featureEnabled = featureEnabled;
        this.variablesMap = variablesMap;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Boolean getFeatureEnabled() {
        return featureEnabled;
    }

    public Map<String, OptimizelyVariable> getVariablesMap() {
        return variablesMap;
    }
}
