/*
 * Accepts a throwable and discards it; the method body is empty.
 */
package com.tortazo.threatmetrix.tmxauth;

public class ErrorSink {
    public static void handleIgnored(final Throwable exception) {
    }
}
