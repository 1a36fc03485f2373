/*
 * Converts a boolean future-offers flag into the "Y" or "N" string callers read.
 */
package com.valvirex.profile.loyalty.domain.model.filter

data class ExtendedBounceBackOffersDataFilter(
    private val includeFutureOffers: Boolean
) {
    val includeFutureOffersValue: String
        get() = if (includeFutureOffers) "Y" else "N"
}
