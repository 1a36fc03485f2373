/*
 * Plain stand-in for the ThreatMetrix device-profiling SDK (its vendor copy under src/main/java/com/tortazo hides its strings and stays out of the build): the options of a profile.
 */
package com.tortazo.threatmetrix;

import java.util.List;

public class TMXProfilingOptions {

    private List<String> customAttributes;

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }
}
