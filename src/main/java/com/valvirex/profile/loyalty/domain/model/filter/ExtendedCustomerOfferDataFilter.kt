/*
 * Exposes optional customer-offer filter values: the offer type becomes a one-element list, and
 * the future-offers flag becomes "Y" or "N".
 */
package com.valvirex.profile.loyalty.domain.model.filter

data class ExtendedCustomerOfferDataFilter(
    private val offerType: String? = null,
    private val includeFutureOffers: Boolean? = null
) {
    val offerTypeValue: List<String>?
        get() = if (offerType != null) listOf(offerType) else null

    /**
     * This has three states, because null stays null, so an unset flag stays distinct from false
     * ("N").
     */
    val includeFutureOffersValue: String?
        get() = if (includeFutureOffers != null) if (includeFutureOffers) "Y" else "N" else null
}
