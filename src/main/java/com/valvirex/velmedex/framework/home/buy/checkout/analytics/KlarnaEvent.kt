/*
 * Models the three Klarna analytics events as a sealed class whose subclasses each pair a fixed
 * event name from KlarnaConstants with a property map. Every property map is the shared session
 * entry plus the screen the event was built with, so that screen string is the only input that
 * varies per event.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.internal.CheckoutConstants
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.internal.KlarnaConstants

sealed class KlarnaEvent : AnalyticsEvent {

    /**
     * Initialised once per event instance during construction, so the session value is whatever
     * FS.getCurrentSession() returns when the event is created, not when it is sent.
     */
    val commonEventProperties: Map<String, String> =
        mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class KlarnaSuccess(val screen: String) : KlarnaEvent() {
        override val name: String
            get() = KlarnaConstants.KLARNA_SUCCESS_EVENT
        // Rebuilt on each read; the keys screen_app and fs_session_id_app never collide, so the
        // result always has two entries.
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                CheckoutConstants.SCREEN to screen
            )
    }

    data class KlarnaError(val screen: String) : KlarnaEvent() {
        override val name: String
            get() = KlarnaConstants.KLARNA_ERROR_EVENT
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                CheckoutConstants.SCREEN to screen,
            )
    }

    data class KlarnaButtonTapped(val screen: String) : KlarnaEvent() {
        override val name: String
            get() = KlarnaConstants.KLARNA_BUTTON_TAPPED_EVENT
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                CheckoutConstants.SCREEN to screen,
            )
    }
}
