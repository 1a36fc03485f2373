/*
 * Holds corner radii for product cards and product page elements, chosen per brand once at
 * construction. The three values always match, since each maps the same brands the same way.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp

class CustomBrowseCornerRadius {

    /**
     * Read once, so a brand change after construction is not reflected.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * The when is exhaustive with no else, so every Brand constant must be listed here.
     */
    val productCardImageCornerRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP,
        Brand.BananaRepublic -> dimen0dp
        Brand.Athleta -> dimen6dp
    }

    val pdpGenIABorderRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP,
        Brand.BananaRepublic -> dimen0dp
        Brand.Athleta -> dimen6dp
    }

    val pdpGenIABorderButtonRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP,
        Brand.BananaRepublic -> dimen0dp
        Brand.Athleta -> dimen6dp
    }
}
