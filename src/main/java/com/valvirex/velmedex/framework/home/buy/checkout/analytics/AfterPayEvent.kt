/*
 * Defines the Afterpay analytics events, each with its own name and the screen where it happened.
 * Every event also carries the FullStory session id, which is read once when the event object is
 * created.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

sealed class AfterPayEvent : AnalyticsEvent {

    val commonEventProperties: Map<String, String> =
        mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class AfterPayButtonTapped(
        val screen: String
    ) : AfterPayEvent() {

        override val name get() = "Afterpay Tapped"

        // Map + merges the shared session property with screen_app, and the right side wins on any
        // shared key.
        override val properties
            get() = commonEventProperties +
                    mapOf("screen_app" to screen)
    }

    data class AfterPayOrderCompleted(
        val screen: String
    ) : AfterPayEvent() {
        override val name get() = "order_payment_type_app"

        override val properties
            get() = commonEventProperties +
                    mapOf("screen_app" to screen)
    }

}
