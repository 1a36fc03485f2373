/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: a visitor's profile and
 * the listener told of its updates.
 */
package com.tealium.visitorservice

class VisitorProfile(
    val audiences: Map<String, String>? = null,
    val badges: Map<String, Boolean>? = null
)

interface VisitorUpdatedListener {
    fun onVisitorUpdated(visitorProfile: VisitorProfile)
}
