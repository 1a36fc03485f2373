/*
 * Declares screen-view payloads; the splash screen reports the name "Splash" with an empty
 * property map.
 */
package app.analytics.events

import app.analytics5.EventPayload

sealed class ScreenEvent : EventPayload {
    object SplashScreenEvent : ScreenEvent() {
        override val name: String
            get() = "Splash"

        override val properties: Map<String, Any>
            get() = mapOf()
    }
}
