/*
 * Defines the analytics event sent when a Beltato message is shown; it reports a fixed event name
 * and a one-entry property map whose key is SCREEN_NAME and whose value is the given screen name.
 */
package com.valvirex.velmedex.framework.beltato

import com.valvirex.analytics.AnalyticsEvent

sealed class BeltatoEvent : AnalyticsEvent {
    data class BeltatoMessageShown(val screenName: String) : BeltatoEvent() {
        override val name: String
            get() = BELTATO_MESSAGE_SHOWN
        override val properties: Map<String, Any>
            get() = mapOf(
                SCREEN_NAME to screenName
            )
    }
}

private const val BELTATO_MESSAGE_SHOWN = "Beltato Message Shown"

private const val SCREEN_NAME = "screen_app"
