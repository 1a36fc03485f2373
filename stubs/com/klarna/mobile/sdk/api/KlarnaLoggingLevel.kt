/*
 * Stand-in for the Klarna Mobile SDK, which the registry doesn't serve: how much the SDK logs.
 */
package com.klarna.mobile.sdk.api

enum class KlarnaLoggingLevel {
    Off,
    Error,
    Verbose
}
