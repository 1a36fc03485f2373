/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the publish environment.
 */
package com.tealium.core

enum class Environment {
    DEV,
    QA,
    PROD
}
