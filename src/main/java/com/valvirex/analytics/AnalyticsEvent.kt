/*
 * Describes an event as a name plus a property map, matching trackEvent's arguments.
 */
package com.valvirex.analytics

interface AnalyticsEvent {
    fun getName(): String
    fun getProperties(): Map<String, Any>
}
