/*
 * Defines analytics events for color swatch interactions. Each subclass gives a fixed event name
 * and a property map that merges shared session data with its own screen and product fields.
 */
package analytics.events2

import app.analytics5.TrackingEvent2
import com.fullstory.FS

sealed class ColorSwatchEvent : TrackingEvent2 {
    /**
     * This is set once, when each event instance is constructed. The session value therefore
     * reflects the session at creation time, not the time properties are read.
     */
    val sessionProperties = mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class ColorSwatchTapped(
        private val screen: String,
        private val productIdApp: String
    ) : ColorSwatchEvent() {
        override val name: String
            get() = "Color Swatches Tapped"
        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "screen_app" to screen,
                "product_id_app" to productIdApp
            )

    }

    data class ColorSwatchSwiped(
        private val screen: String,
        private val productIdApp: String
    ) : ColorSwatchEvent() {
        override val name: String
            get() = "Product Image Swiped - PLP"


        /**
         * This adds a constant feature_app value of main. With map plus, keys on the right would
         * override session keys, but none overlap here.
         */
        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "screen_app" to screen,
                "product_id_app" to productIdApp,
                "feature_app" to "main"
            )
    }
}
