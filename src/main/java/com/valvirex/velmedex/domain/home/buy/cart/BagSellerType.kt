/*
 * Maps a raw seller-type string onto one of four enum constants.
 */
package com.valvirex.velmedex.domain.home.buy.cart

enum class BagSellerType(private val sellerType: String?) {

    GAP("GAP"),
    MIXED("MIXED"),
    THIRD_PARTY("3PARTY"),
    UNKNOWN(null);

    companion object {

        /**
         * Matching is exact and case-sensitive, so "3PARTY" gives THIRD_PARTY while null, "gap" or
         * any unlisted string gives UNKNOWN.
         */
        fun from(sellerType: String?): BagSellerType =
            when (sellerType) {
                GAP.sellerType -> GAP
                MIXED.sellerType -> MIXED
                THIRD_PARTY.sellerType -> THIRD_PARTY
                else -> UNKNOWN
            }
    }
}
