/*
 * Picks font families for the current brand, read once from BrandManager when an instance is
 * built. Three base families wrap the brand's regular, medium and bold fonts. The screen-specific
 * properties below return one of those same instances per brand rather than building new families.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * A class that contains font families used in an application.
 *
 * by default we have are using 3 font families regularFont, mediumFont, boldFont which are retrieved from
 * the brand selected to the application.
 * There are also screen specific font families, productNameFontFamily for example screen which
 * should use the regularFont if the brand is Old Navy, BR or Athleta and should use mediumFont if the brand is GAP
 * should only list the font family that matches the screen flow name.
 */
@Deprecated(message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme.")
@Stable
class CustomAppFontFamily {

    private val brand = BrandManager.INSTANCE.getCurrentBrand()

    /**
     * Each base family holds exactly one Font, built from the matching Brand property.
     */
    val regularFont = FontFamily(Font(brand.getBrandRegularFontFamily()))

    val mediumFont = FontFamily(Font(brand.getBrandMediumFontFamily()))

    val boldFont = FontFamily(Font(brand.getBrandBoldFontFamily()))

    /**
     * These selectors read regularFont and mediumFont, so they must stay below them, since
     * initializers run top to bottom. For Brand.Athleta, carouselTitle resolves to regularFont
     * while every other brand gets mediumFont.
     */
    val pickupStoreContactInfoFontFamily = when (brand) {
        Brand.GAP -> regularFont
        Brand.OldNavy -> mediumFont
        Brand.BananaRepublic -> mediumFont
        Brand.Athleta -> mediumFont
    }

    val productNameFontFamily = when (brand) {
        Brand.GAP -> mediumFont
        Brand.OldNavy -> regularFont
        Brand.BananaRepublic -> regularFont
        Brand.Athleta -> regularFont
    }

    val carouselTitle = when (brand) {
        Brand.GAP -> mediumFont
        Brand.OldNavy -> mediumFont
        Brand.BananaRepublic -> mediumFont
        Brand.Athleta -> regularFont
    }
}
