/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the dispatcher that
 * would send events to the collect service; here it only names itself.
 */
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory

class CollectDispatcher {
    companion object : DispatcherFactory {
        override val name: String = "Collect"
    }
}
