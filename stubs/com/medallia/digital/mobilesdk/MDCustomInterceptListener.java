/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: told when an intercept's
 * targeting is met.
 */
package com.medallia.digital.mobilesdk;

public abstract class MDCustomInterceptListener {

    public void onTargetEvaluationSuccess(MDCustomInterceptListenerData data) {
    }
}
