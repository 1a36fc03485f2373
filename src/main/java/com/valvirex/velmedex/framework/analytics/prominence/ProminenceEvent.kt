/*
 * Prominence analytics events form a sealed AnalyticsEvent hierarchy, and each event reports the
 * current FullStory session in its properties.
 */
package com.valvirex.velmedex.framework.analytics.prominence

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

sealed class ProminenceEvent : AnalyticsEvent {

    /**
     * This value is evaluated once, when the instance is built. ProminenceDetailsTapped is an
     * object, so its session id is read at first access and then kept.
     */
    val commonEventProperties = mapOf(
        "fs_session_id_app" to FS.getCurrentSession(),
    )

    // Promo Details Tapped
    object ProminenceDetailsTapped :
        ProminenceEvent() {
        override val name get() = ProminenceConstants.PROMO_DETAILS_TAPPED
        override val properties get() = commonEventProperties
    }
}
