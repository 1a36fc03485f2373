/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: a tracked view or event.
 */
package com.tealium.dispatcher

interface Dispatch {
    val name: String?

    fun payload(): Map<String, Any>
}

class TealiumEvent(private val eventName: String, private val data: Map<String, Any>? = null) : Dispatch {
    override val name: String? get() = eventName

    override fun payload(): Map<String, Any> = mapOf("tealium_event" to eventName) + data.orEmpty()
}

class TealiumView(private val viewName: String, private val data: Map<String, Any>? = null) : Dispatch {
    override val name: String? get() = viewName

    override fun payload(): Map<String, Any> = mapOf("screen_title" to viewName) + data.orEmpty()
}
