/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: an intercept to show.
 */
package com.medallia.digital.mobilesdk;

public class MDCustomInterceptListenerData {

    private final String engagementId;
    private final MDCustomInterceptPayload customInterceptPayload;

    public MDCustomInterceptListenerData(String engagementId, MDCustomInterceptPayload customInterceptPayload) {
        this.engagementId = engagementId;
        this.customInterceptPayload = customInterceptPayload;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public MDCustomInterceptPayload getCustomInterceptPayload() {
        return customInterceptPayload;
    }
}
