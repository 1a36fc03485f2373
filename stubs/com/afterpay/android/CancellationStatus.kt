/*
 * Stand-in for the Afterpay Android SDK, which the registry doesn't serve: why a checkout ended
 * without an order.
 */
package com.afterpay.android

enum class CancellationStatus {
    NO_CHECKOUT_URL,
    INVALID_CHECKOUT_URL,
    USER_INITIATED
}
