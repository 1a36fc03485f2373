/*
 * Plain stand-in for the ThreatMetrix device-profiling SDK (its vendor copy under src/main/java/com/tortazo hides its strings and stays out of the build): the status of a profile, with its description.
 */
package com.tortazo.threatmetrix;

public enum TMXStatusCode {
    OK("Profile completed; the stand-in collects no device data"),
    NOT_INITIALIZED("Profile requested before init");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
