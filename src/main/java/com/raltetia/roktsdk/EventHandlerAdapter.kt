package com.raltetia.roktsdk

/**
 * Passes the legacy SDK's events to the partner's event callback; the legacy executeId is ignored.
 * Without a callback every event is dropped.
 */
internal class EventHandlerAdapter(
    private val roktEventCallback: Rokt.RoktEventCallback?
) : (LegacyEvent, String?) -> Unit {
    override fun invoke(event: LegacyEvent, executeId: String?) {
        roktEventCallback?.onEvent(event.mapToExternal(), event.roktEventHandler)
    }
}
