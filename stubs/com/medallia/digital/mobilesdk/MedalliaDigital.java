/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: the calls the app makes.
 * There is no feedback service behind it, so init reports an error, no intercept is ever
 * evaluated, and form and trigger calls report the same error back. Custom parameters are kept.
 */
package com.medallia.digital.mobilesdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {

    private static final int ERROR_NO_SERVICE = -1;
    private static final String NO_SERVICE = "No feedback service: Medallia stand-in";

    private static final Map<String, Object> customParameters = new HashMap<>();
    private static MDCustomInterceptListener customInterceptListener;

    private MedalliaDigital() {
    }

    public static void init(Application application, String apiToken, MDResultCallback callback) {
        if (callback != null) callback.onError(new MDExternalError(ERROR_NO_SERVICE, NO_SERVICE));
    }

    public static synchronized void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static void setCustomInterceptListener(MDCustomInterceptListener listener) {
        customInterceptListener = listener;
    }

    public static void customInterceptTrigger(String engagementId, MDInterceptActionType actionType,
                                              MDInterceptTriggerCallback callback) {
        if (callback != null) callback.onError(new MDExternalError(ERROR_NO_SERVICE, NO_SERVICE));
    }

    public static void showForm(String formId, MDResultCallback callback) {
        if (callback != null) callback.onError(new MDExternalError(ERROR_NO_SERVICE, NO_SERVICE));
    }
}
