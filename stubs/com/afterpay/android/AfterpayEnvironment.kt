/*
 * Stand-in for the Afterpay Android SDK, which the registry doesn't serve: the environment the
 * checkout runs against.
 */
package com.afterpay.android

enum class AfterpayEnvironment {
    SANDBOX,
    PRODUCTION
}
