/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the app-lifecycle
 * module; here it only names itself.
 */
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory

class Lifecycle {
    companion object : ModuleFactory {
        override val name: String = "Lifecycle"
    }
}
