/*
 * Describes a view as a name plus a property map, matching trackView's arguments.
 */
package com.valvirex.analytics

interface AnalyticsView {
    val name: String
    val properties: Map<String, Any>
}
