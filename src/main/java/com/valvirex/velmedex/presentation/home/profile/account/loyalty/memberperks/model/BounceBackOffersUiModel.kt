/*
 * Pairs a section title with the list of bounceback offers shown beneath it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI

data class BounceBackOffersUiModel(
    val title: String,
    val bouncebackOffer: List<BouncebackOfferUI>
)
