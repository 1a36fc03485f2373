/*
 * Stand-in for the Medallia Digital SDK, which the registry doesn't serve: what the user did with an
 * intercept.
 */
package com.medallia.digital.mobilesdk;

public enum MDInterceptActionType {
    accepted,
    declined
}
