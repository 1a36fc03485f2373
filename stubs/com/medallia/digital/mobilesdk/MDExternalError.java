/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: an error the SDK reports.
 */
package com.medallia.digital.mobilesdk;

public class MDExternalError {

    private final int errorCode;
    private final String message;

    public MDExternalError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
