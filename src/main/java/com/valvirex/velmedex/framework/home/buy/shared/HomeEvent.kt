/*
 * Defines home-area analytics events as a sealed hierarchy in which each event merges a shared FS
 * session property into its own properties. The only event reports experiment variants and has an
 * empty name.
 */
package com.valvirex.velmedex.framework.home.buy.shared

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

private const val NO_NAME = ""

sealed class HomeEvent : AnalyticsEvent {

    /**
     * Evaluated once per event instance, so it holds the session that was current when the event
     * was created.
     */
    val commonEventProperties = mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class ExperimentsEventTracked(
        val experimentIdsVariantIds: String,
        val brandApp: String
    ) : HomeEvent() {

        override val name: String = NO_NAME

        override val properties: Map<String, Any>
            get() {
                val properties = mutableMapOf<String, Any>()
                // Common properties are added first, so any key set after them overwrites a
                // clashing entry.
                properties.putAll(commonEventProperties)
                properties["ab_test_client_app"] = experimentIdsVariantIds
                properties["brand_app"] = brandApp
                properties["feature_app"] = "main"
                return properties
            }
    }
}
