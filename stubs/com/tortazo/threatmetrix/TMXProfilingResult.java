/*
 * Plain stand-in for the ThreatMetrix device-profiling SDK (its vendor copy under src/main/java/com/tortazo hides its strings and stays out of the build): the outcome of a profile.
 */
package com.tortazo.threatmetrix;

public final class TMXProfilingResult {

    private final String sessionID;
    private final TMXStatusCode status;

    TMXProfilingResult(String sessionID, TMXStatusCode status) {
        this.sessionID = sessionID;
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public TMXStatusCode getStatus() {
        return status;
    }
}
