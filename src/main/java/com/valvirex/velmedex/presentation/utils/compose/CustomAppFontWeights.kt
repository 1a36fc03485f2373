/*
 * Picks a Compose FontWeight per brand for several text roles, so callers read one object instead
 * of branching on the brand themselves. The brand is read once when an instance is built, and
 * every property is fixed at that moment. The staticCompositionLocalOf at the end hands an
 * instance to the composables that read it.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

@Deprecated(
    message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme."
)
class CustomAppFontWeights {
    /**
     * Declared before the weight properties on purpose. Kotlin runs property initializers top to
     * bottom, so moving this below them would make each when read the brand before it is set.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    //Assigning a specific font weight based on the brand
    val customMediumATNormal = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight.Medium // Medium
        Brand.BananaRepublic -> FontWeight.Medium // Medium
        Brand.Athleta -> FontWeight.Normal // Normal
    }
    val customMediumBRSemi = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight.Medium // Medium
        Brand.BananaRepublic -> FontWeight.SemiBold // Semi Bold
        Brand.Athleta -> FontWeight.Medium // Medium
    }
    val orderConfirmationIdWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight.Medium // Medium
        Brand.BananaRepublic -> FontWeight.Medium // Medium
        Brand.Athleta -> FontWeight.Normal // Normal
    }
    val orderConfirmationHeaderWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight.Medium // Medium
        Brand.BananaRepublic -> FontWeight.SemiBold // Semibold
        Brand.Athleta -> FontWeight.Medium // Medium
    }
    val orderConfirmationDescriptionWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        // Numeric weights fall between the named ones. 325 lies between Light (300) and Normal
        // (400), and BananaRepublic's 350 is likewise below Normal's 400.
        Brand.OldNavy -> FontWeight(325)
        Brand.BananaRepublic -> FontWeight(350)
        Brand.Athleta -> FontWeight.Normal // Normal
    }
    val orderConfirmationButtonTextWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight.Medium // Medium
        Brand.BananaRepublic -> FontWeight.SemiBold // Semi Bold
        Brand.Athleta -> FontWeight.Normal // Normal
    }
    val orderConfirmationButtonWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight(450)
        Brand.BananaRepublic -> FontWeight(350)
        Brand.Athleta -> FontWeight.Normal // Normal
    }
    val pickupPersonNameTextWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight(350)
        Brand.BananaRepublic -> FontWeight.SemiBold // Semi Bold
        Brand.Athleta -> FontWeight.Medium // Medium
    }
    val pickupStoreContactInfoTextWeight = when (brand) {
        Brand.GAP -> FontWeight.Medium // Medium
        Brand.OldNavy -> FontWeight(350)
        Brand.BananaRepublic -> FontWeight.SemiBold // Semi Bold
        Brand.Athleta -> FontWeight.Normal // Normal
    }

}

@Deprecated(
    message = "Please migrate to the LocalCustomTheme from the VelmedexTheme."
)
/**
 * With no provider above a reader, this lambda builds the instance, taking whatever brand
 * BrandManager reports at that time.
 */
val LocalCustomFontWeights = staticCompositionLocalOf {
    CustomAppFontWeights()
}
