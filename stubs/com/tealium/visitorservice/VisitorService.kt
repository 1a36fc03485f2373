/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the visitor-profile
 * module. With no profile service, a requested profile is an empty one (no audiences, no badges),
 * as for a new visitor, and it is handed to the subscribed listeners.
 */
package com.tealium.visitorservice

import com.tealium.core.ModuleFactory
import com.tealium.core.Tealium

class VisitorService internal constructor(private val tealium: Tealium) {

    fun requestVisitorProfile() {
        val profile = VisitorProfile()
        tealium.events.listenersOf(VisitorUpdatedListener::class.java).forEach {
            it.onVisitorUpdated(profile)
        }
    }

    companion object : ModuleFactory {
        override val name: String = "VisitorService"
    }
}

val Tealium.visitorService: VisitorService?
    get() = if (config.modules.contains(VisitorService)) {
        modules.getOrPut(VisitorService.name) { VisitorService(this) } as VisitorService
    } else {
        null
    }
