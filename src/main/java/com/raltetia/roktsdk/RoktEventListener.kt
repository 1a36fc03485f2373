package com.raltetia.roktsdk

/**
 * Receives every RoktEvent of the placements registered under one view name.
 */
fun interface RoktEventListener {
    fun onEvent(event: RoktEvent)
}
