/*
 * Holds the shopper flags and tier that GateSectionModel branches on to choose its labels and
 * flags.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

data class UserInfo(
    val isLoggedIn: Boolean,
    val isCardHolder: Boolean,
    val isLoyalty: Boolean,
    val belowThreshold: Boolean,
    val isGuest: Boolean,
    val tier: ProductTier,
)
