/*
 * Holds the per-brand letter spacing for order confirmation text. The brand is read once at
 * construction, and a composition local below supplies an instance.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

@Deprecated(
    message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme."
)
class CustomAppLetterSpacing {
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    /**
     * GAP and BananaRepublic get 0.14 sp, which scales with the user's font size. Unspecified
     * leaves the spacing to the text style in use.
     */
    val orderConfirmationLetterSpacing = when (brand) {
        Brand.GAP -> 0.14.sp
        Brand.OldNavy -> TextUnit.Unspecified
        Brand.BananaRepublic -> 0.14.sp
        Brand.Athleta -> TextUnit.Unspecified
    }
}

@Deprecated(
    message = "Please migrate to the LocalCustomTheme from the VelmedexTheme."
)
val LocalCustomLetterSpacing = staticCompositionLocalOf {
    CustomAppLetterSpacing()
}
