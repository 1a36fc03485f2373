/*
 * Describes an event as a name plus a property map, matching trackEvent's arguments.
 */
package com.valvirex.analytics

interface AnalyticsEvent {
    val name: String
    val properties: Map<String, Any>
}
