/*
 * Screen events whose properties always include the current FullStory session id, merged with
 * event-specific keys.
 */
package app.analytics14

import app.analytics5.TrackingEvent2
import com.fullstory.FS

sealed class ScreenEvent : TrackingEvent2 {

    /**
     * Read once when each event object is constructed, not each time properties are read.
     */
    val sessionParams: Map<String, String> = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    data class AfterPayOrderCompleted(
        private val screen: String
    ) : ScreenEvent() {

        override val name: String
            get() = "order_payment_type_app"
        // On a key clash the right-hand map wins, so screen_app overrides any session entry.
        override val properties: Map<String, Any>
            get() = sessionParams + mapOf(
                "screen_app" to screen,
            )
    }
}
