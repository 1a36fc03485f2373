/*
 * Defines consent analytics events. Each event supplies a fixed name and a property map that
 * merges properties shared by all events with its own consent value.
 */
package com.valvirex.velmedex.framework.onetrust.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

sealed class OneTrustEvent : AnalyticsEvent {

    // Common event properties
    val commonEventProperties = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    data class Consent(
        val consent: String
    ) : OneTrustEvent() {

        override val name: String
            get() = OneTrustConstants.PERSONAL_INFO_CONSENT_TOGGLED

        override val properties: Map<String, Any>
            get() {
                return commonEventProperties + mapOf(
                    OneTrustConstants.CONSENT to consent
                )
            }
    }
}
