package app.engage

import app.analytics5.TrackingEvent2

sealed class InAppMessage : TrackingEvent2 {

    /**
     * Event that the Beltato In-App Message has been shown
     */
    data class BeltatoMessageShown(val screenName: String) : InAppMessage() {
        override val name: String
            get() = "Beltato Message Shown"
        /**
         * The screen name is sent under the "screen_app" property key.
         */
        override val properties: Map<String, Any>
            get() = mapOf("screen_app" to screenName)
    }
}
