/*
 * Defines analytics events for the featured area as a sealed hierarchy whose subclasses supply a
 * name and a property map. Every event merges a shared FullStory session property into its own
 * properties. The carousel A/B test event formats its experiment and variation ids into one
 * client-app value and also repeats the event name as a property.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.internal.FeaturedEventConstants.AB_TESTING_CERTONA_CAROUSEL_HP
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.internal.FeaturedEventConstants.AB_TEST_CLIENT_APP
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.internal.FeaturedEventConstants.EVENT_NAME_APP

/**
 * Featured Events
 */
sealed class FeaturedEvent : AnalyticsEvent {
    /**
     * Evaluated once for each event instance at construction, so each event records the FullStory
     * session that was current when it was created.
     */
    val commonEventProperties = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    /**
     * AB Testing - Certona Carousel Event
     */
    data class ABTestCertonaCarouselEvent(val experimentIdVariationId: OptimizelyExperimentIdVariationId) : FeaturedEvent() {

        private val clientAppValue: String =
            formatIdsForAnalytics(
                experimentId = experimentIdVariationId.experimentId,
                variationId = experimentIdVariationId.variationId
            )

        override val name = AB_TESTING_CERTONA_CAROUSEL_HP
        // Map addition puts the event's own keys last, so they override any common key with the
        // same name.
        override val properties: Map<String, Any> = commonEventProperties +
            mapOf(
                AB_TEST_CLIENT_APP to clientAppValue,
                EVENT_NAME_APP to AB_TESTING_CERTONA_CAROUSEL_HP
            )
    }
}
