/*
 * Holds the display state of a gated product banner; only productTier must be given, and the rest
 * default to locked and signed out.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.ProductTier

data class GatedBannerModel(
    val isIconLocked: Boolean = true,
    val isProductUnlocked: Boolean = false,
    val productTier: ProductTier,
    val isSignedIn: Boolean = false,
    val isNewCardApplied: Boolean = false,
)
