package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * Offer Wallet brand types - single digit ids
 */
enum class OfferWalletBrand(val brand: String) {
    /**
     * brand holds a single-digit id string, not the brand name.
     */
    GAP("1"),
    OLD_NAVY("3"),
}
