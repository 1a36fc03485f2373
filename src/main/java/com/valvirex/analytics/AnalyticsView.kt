/*
 * Describes a view as a name plus a property map, matching trackView's arguments.
 */
package com.valvirex.analytics

interface AnalyticsView {
    fun getName(): String
    fun getProperties(): Map<String, Any>
}
