/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: how long a data-layer
 * value lives.
 */
package com.tealium.core.persistence

enum class Expiry {
    SESSION,
    UNTIL_RESTART,
    FOREVER
}
