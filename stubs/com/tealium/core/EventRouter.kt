/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: the subscribers of an
 * instance's events.
 */
package com.tealium.core

import java.util.concurrent.CopyOnWriteArrayList

class EventRouter {

    private val listeners = CopyOnWriteArrayList<Any>()

    fun subscribe(listener: Any) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: Any) {
        listeners.remove(listener)
    }

    fun <T> listenersOf(type: Class<T>): List<T> = listeners.filterIsInstance(type)
}
