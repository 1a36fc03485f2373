/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: the result of an intercept
 * trigger; error is null on success.
 */
package com.medallia.digital.mobilesdk;

public interface MDInterceptTriggerCallback {
    void onError(MDExternalError error);
}
