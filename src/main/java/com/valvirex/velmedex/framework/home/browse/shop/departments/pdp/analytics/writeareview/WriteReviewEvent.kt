/*
 * Models three write-a-review analytics events as subclasses of one sealed type. Each subclass
 * supplies a fixed event name from WriteAReviewConstants and a property map. Every instance
 * captures the current FullStory session id once, when it is constructed, in a base-class map.
 * Each read of properties then merges that map with the subclass's own fields, and the product id
 * is always sent wrapped in a one-element list.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.EVENT_NAME_APP
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.EVENT_WRITE_REVIEW_TAPPED
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.PRODUCT_ID_APP
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.PRODUCT_RATING_SUBMITTED
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.PRODUCT_REVIEW_SUBMITTED
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.REVIEW_LOCATION_APP
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteAReviewConstants.SCREEN_APP

sealed class WriteReviewEvent : AnalyticsEvent {

    /**
     * Evaluated once per event object while the base class is being constructed, so the session id
     * reflects when the event was created, not when its properties are read. Because it sits
     * outside the constructor, it is also left out of the data classes' equals, hashCode and
     * toString.
     */
    val commonEventProperties = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    /**
     * The only variant that carries a review location and a screen; the caller passes both as free
     * strings, such as PDP_TOP.
     */
    data class WriteReviewTapped(
        val eventNameApp: String,
        val reviewLocationApp: String,
        val productId: String,
        val screen: String) : WriteReviewEvent() {

        override val name: String
            get() = EVENT_WRITE_REVIEW_TAPPED

        // Rebuilt on every read. With +, a key in the right-hand map would replace the same key
        // from commonEventProperties, though none overlap here. For example, productId "p1" is
        // sent as ["p1"].
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                EVENT_NAME_APP to eventNameApp,
                REVIEW_LOCATION_APP to reviewLocationApp,
                PRODUCT_ID_APP to listOf(productId),
                SCREEN_APP to screen
            )
    }

    data class WriteReviewRatingSubmitted(
        val eventNameApp: String,
        val productId: String) : WriteReviewEvent() {

        override val name: String
            get() = PRODUCT_RATING_SUBMITTED

        /**
         * Same keys as WriteReviewFormSubmitted; only the event name tells the two apart.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                EVENT_NAME_APP to eventNameApp,
                PRODUCT_ID_APP to listOf(productId)
            )
    }

    data class WriteReviewFormSubmitted(
        val eventNameApp: String,
        val productId: String) : WriteReviewEvent() {

        override val name: String
            get() = PRODUCT_REVIEW_SUBMITTED

        /**
         * Same keys as WriteReviewRatingSubmitted, with the session id merged first and the
         * product id sent as a single-element list.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                EVENT_NAME_APP to eventNameApp,
                PRODUCT_ID_APP to listOf(productId)
            )
    }
}
