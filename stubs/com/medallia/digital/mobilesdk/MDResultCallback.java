/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: the result of init and
 * showForm.
 */
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
