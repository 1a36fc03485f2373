/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: the texts of an intercept.
 */
package com.medallia.digital.mobilesdk;

public class MDCustomInterceptPayload {

    private final String titleText;
    private final String subtitleText;
    private final String provideFeedbackText;
    private final String declineText;

    public MDCustomInterceptPayload(String titleText, String subtitleText, String provideFeedbackText,
                                    String declineText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.provideFeedbackText = provideFeedbackText;
        this.declineText = declineText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getProvideFeedbackText() {
        return provideFeedbackText;
    }

    public String getDeclineText() {
        return declineText;
    }
}
