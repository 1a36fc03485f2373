/*
 * Supplies a brand-dependent corner radius, reading the current brand once from BrandManager when
 * an instance is built, so an instance keeps that brand's value for its whole life.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * A class representing custom border radius for a screen, since border selected could be different
 * depending on brand.
 * This class contains a property to define a corner radius of 6.dp, if require to add more border
 * radius support please add it.
 */
@Deprecated(message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme.")
@Stable
class CustomAppBorderRadius {

    private val brand = BrandManager.INSTANCE.getCurrentBrand()

    /**
     * Only Brand.OldNavy gets 6.dp; every other brand gets 0.dp, which gives square corners.
     */
    val cornerRadius6: Dp = when (brand) {
        Brand.GAP -> 0.dp
        Brand.OldNavy -> 6.dp
        Brand.BananaRepublic -> 0.dp
        Brand.Athleta -> 0.dp
    }
}
