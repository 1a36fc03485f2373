/*
 * Defines a light Material 3 color scheme for each brand, setting only primary and error, and
 * picks one from the brand that BrandManager currently holds.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

// Old Navy
val oldNavyColorScheme = lightColorScheme(
    primary = Color(0xFF003764),
    error = Color(0xFFD00000),
)

// Gap
val gapColorScheme = lightColorScheme(
    primary = Color(0xFF2B2B2B),
    error = Color(0xFFD00000),
)

// Banana Republic
val bananaRepublicColorScheme = lightColorScheme(
    primary = Color.Black,
    error = Color(0xFFD00000),
)

// Athleta
val athletaColorScheme = lightColorScheme(
    primary = Color.Black,
    error = Color(0xFFED0D0D),
)


private fun getBrand(): Brand {
    return BrandManager.INSTANCE.currentBrand
}

fun getVelmedexColorScheme() : ColorScheme {
    // The when has no else, so every Brand value needs its own branch here. The result depends on
    // the brand at call time: for example, OldNavy returns the scheme whose primary is 0xFF003764.
    return  when (getBrand()) {
        Brand.OldNavy -> oldNavyColorScheme
        Brand.GAP -> gapColorScheme
        Brand.BananaRepublic -> bananaRepublicColorScheme
        Brand.Athleta -> athletaColorScheme
    }
}
