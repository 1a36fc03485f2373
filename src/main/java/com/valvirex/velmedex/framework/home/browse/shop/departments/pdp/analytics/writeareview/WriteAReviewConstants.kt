/*
 * Keys and values for write-a-review analytics: snake_case _app property keys, the PDP-Top and
 * PDP-Bottom location values, and the three event names that WriteReviewEvent reports.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview

object WriteAReviewConstants {

    const val EVENT_NAME_APP = "event_name_app"
    const val FEATURE_APP = "feature_app"
    const val REVIEWS = "Reviews"
    const val REVIEW_LOCATION_APP = "review_location_app"
    const val PDP_TOP = "PDP-Top"
    const val PDP_BOTTOM = "PDP-Bottom"
    const val PRODUCT_ID_APP = "product_id_app"
    const val SCREEN_APP = "screen_app"

    const val EVENT_WRITE_REVIEW_TAPPED = "Write A Review Tapped"
    const val PRODUCT_REVIEW_SUBMITTED = "Product Review Submitted"
    const val PRODUCT_RATING_SUBMITTED = "Product Rating Submitted"
}
