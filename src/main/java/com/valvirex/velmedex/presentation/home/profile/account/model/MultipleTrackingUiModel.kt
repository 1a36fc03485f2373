/*
 * Pairs an order id with a list of tracking entries, each holding a title and its tracking URL.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

data class MultipleTrackingUiModel(
    val orderId: String,
    val trackingTitlesAndUrls: List<Pair<String, String>>,
)
