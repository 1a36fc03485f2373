/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the factories of the
 * optional modules and dispatchers, and the holder that the dispatchers add their factories to.
 */
package com.tealium.core

interface ModuleFactory {
    val name: String
}

interface DispatcherFactory {
    val name: String
}

object Dispatchers
