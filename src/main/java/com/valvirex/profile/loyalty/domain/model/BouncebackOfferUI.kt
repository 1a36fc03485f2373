/*
 * Pairs non-nullable title and subtitle strings with a BouncebackOffer instance.
 */
package com.valvirex.profile.loyalty.domain.model

data class BouncebackOfferUI(
    val title: String,
    val subtitle: String,
    val offer: BouncebackOffer
)
