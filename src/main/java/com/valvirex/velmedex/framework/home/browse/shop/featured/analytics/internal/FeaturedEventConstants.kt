/*
 * Holds the property keys and the event name string used by the featured-area analytics events,
 * visible only inside this module.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.internal

/**
 * Featured Event Constants
 */
internal object FeaturedEventConstants {
    // Event Properties
    const val EVENT_NAME_APP = "event_name_app"
    const val AB_TEST_CLIENT_APP = "ab_test_client_app"

    // Event Names
    const val AB_TESTING_CERTONA_CAROUSEL_HP = "AB Testing - Certona Carousel on HP"
}
