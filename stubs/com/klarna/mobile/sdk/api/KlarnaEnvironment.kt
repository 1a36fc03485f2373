/*
 * Stand-in for the Klarna Mobile SDK, which the registry doesn't serve: the environment payments
 * run against.
 */
package com.klarna.mobile.sdk.api

enum class KlarnaEnvironment {
    PLAYGROUND,
    PRODUCTION
}
