/*
 * Holds corner radii shared across app screens, each fixed once at construction from the current
 * brand. The values are read through the appCornerRadius extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp

class CustomAppCornerRadius {

    /**
     * Captured only at construction, so the radii below never follow a later brand switch on the
     * same instance.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val generalCornerRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP,
        Brand.Athleta,
        Brand.BananaRepublic -> dimen0dp
    }

    /**
     * Store radii pair the first and third Brand constants as dimen6dp, unlike
     * generalCornerRadius, where only the first gets it.
     */
    val storeCornerRadius = when(brand) {
        Brand.OldNavy,
        Brand.Athleta -> dimen6dp
        Brand.GAP,
        Brand.BananaRepublic -> dimen0dp
    }

    val storeCornerSelectedStoreRadius = when(brand) {
        Brand.OldNavy,
        Brand.Athleta -> dimen6dp
        Brand.GAP,
        Brand.BananaRepublic -> dimen0dp
    }

    /**
     * This value is the same for every brand and is not derived from brand.
     */
    val checkoutPreviewTextInputCornerRadius = dimen0dp

    val dropdownCornerRadius = when(brand) {
        Brand.OldNavy,
        Brand.Athleta -> dimen6dp
        Brand.GAP,
        Brand.BananaRepublic -> dimen0dp
    }
}
