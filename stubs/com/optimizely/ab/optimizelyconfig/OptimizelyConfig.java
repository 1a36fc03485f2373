/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: the experiments the
 * loaded datafile holds.
 */
package com.optimizely.ab.optimizelyconfig;

import java.util.Map;

public class OptimizelyConfig {

    private final Map<String, OptimizelyExperiment> experimentsMap;

    public OptimizelyConfig(Map<String, OptimizelyExperiment> experimentsMap) {
        this.experimentsMap = experimentsMap;
    }

    public Map<String, OptimizelyExperiment> getExperimentsMap() {
        return experimentsMap;
    }
}
