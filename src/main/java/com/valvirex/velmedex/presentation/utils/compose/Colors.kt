/*
 * Defines a shared palette of fixed Compose colors and three Color helpers: one rebuilds a color
 * with a new alpha, one makes a neutral gray from a single channel value, and one sorts colors
 * into light or dark by luminance. Every constant is a top-level val that any code in the package
 * reads directly.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Each value is packed ARGB with alpha in the high byte, so the 0xCC in WhiteAlpha80 gives 204 of
 * 255, about 80 percent opacity. Some names share a value, as GrayGap59 and Gray59 do.
 */
val White = Color(0xFFFFFFFF)
val WhiteF2 = Color(0xFFF2F2F2)
val WhiteFB = Color(0xFFFBFBFA)
val WhiteF6 = Color(0xFFF6F4EB)
val WhiteAlpha80 = Color(0xCCFFFFFF)
val WhiteF2Alpha80 = Color(0xCCF2F1EE)
val LightGrayF6 = Color(0xFFF6F6F6)
val Gray8E = Color(0xFF8E8E93)
val Gray75 = Color(0xFF757575)
val Gray76 = Color(0xFF767676)
val Gray33 = Color(0xFF333333)
val GrayA7 = Color(0xFFA7A9AC)
val GrayD3 = Color(0xFFD3D1CC)
val GrayF7 = Color(0xFFF7F7F7)
val GrayE0 = Color(0xFFE0E0E0)
val Gray4CAlpha80 = Color(0xCC4C4A48)
val Gray66 = Color(0xFF666666)
val GrayD9 = Color(0xFFD9D9D9)
val GrayDD = Color(0xFFDDDDDD)
val Gray3333 = Color(0x80333333)
val GrayFB = Color(0xFFFBFBFB)
val Black2B = Color(0xFF2B2B2B)
val Black2B28 = Color(0xFF2B2824)
val Blue64 = Color(0xFF003764)
val Black = Color(0xFF000000)
val BlackAlpha25 = Color(0x40000000)
val BlackAlpha30 = Color(0x4D000000)
val BlackAlpha35 = Color(0x59000000)
val BlackAlpha40 = Color(0x66000000)
val BlackAlpha50 = Color(0x80000000)
val BlackAlpha55 = Color(0x8C000000)
val BlackAlpha75 = Color(0xBF000000)
val Black26 = Color(0xFF262D37)
val Brown2A = Color(0xFF4E362A)
val GrayGap59 = Color(0xFF595959)
val GrayGap56 = Color(0xFF565656)
val GrayGapCC = Color(0xFFCCCCCC)
val GrayBRCC = Color(0xFFEDE8E0)
val Blue62 = Color(0xFF024A62)
val RedD0 = Color(0xFFD00000)
val OfferExpireRedD = Color(0xFFED0D0D)
val RedDD = Color(0xFFDD0000)
val Green06 = Color(0xFF068A06)
val Yellow07 = Color(0xFFFFC107)
val GrayEE = Color(0xFFF2F1EE)
val GrayDF = Color(0xFFDFDFDF)
val GrayEF = Color(0xFFEFEFEF)
val BlueA1 = Color(0xFF031BA1)
val Gray72 = Color(0xFF686D72)
val Gray7D = Color(0xFF7D7D7D)
val Gray9A = Color(0xFF99999A)
val Gray97 = Color(0xFF979797)
val GrayBananaClear = Color(0xFFE5E4E4)
val GrayBananaClearLabel = Color(0xFF5E5C5A)
val GrayBananaResults = Color(0xFFF2F1EE)
val Gray5A = Color(0xFF5E5C5A)
val GrayE4 = Color(0xFFEFEFEF)
val GrayE9 = Color(0xFFE9E9E9)
val Gray65 = Color(0xFF656565)
val Gray8B = Color(0xFF8B8B8B)
val Gray59 = Color(0xFF595959)
val GrayF3 = Color(0xFFF3F3F3)
val GrayCa = Color(0xFFCACACA)
val GrayAlpha80 = Color(0xCC666666)
val ShimmerBase = Color(0xFFF2F2F2)
val ShimmerHighlight = Color(0xFFFFFFFF)
val ShimmerShadow = Color(0xFFEBEBEB)
val Blue4C = Color(0xFF05274C)
val warningColor = Color(0xFFFFFBE3)
val GrayC4 = Color(0xFFC4C4C4)

// Components are 0f..1f floats; the Int overload of Color expects 0..255.
fun Color.setAlpha(alpha: Int): Color {
    // Each float channel is scaled to 0..255 and truncated, so a red of 0.5f becomes 127. Alpha is
    // passed through as an integer in that same range, so setAlpha(128) gives roughly half
    // opacity.
    return Color(
        red = (this.red * 255).toInt(),
        green = (this.green * 255).toInt(),
        blue = (this.blue * 255).toInt(),
        alpha = alpha
    )
}

/**
 * One value fills red, green and blue, and alpha keeps its opaque default, so customGray(102)
 * equals Gray66.
 */
fun Color.Companion.customGray(gray: Int): Color {
    return Color(gray, gray, gray)
}

/**
 * Relative luminance runs from 0 for black to 1 for white. The comparison is strict, so a color at
 * exactly 0.5 counts as dark.
 */
fun Color.isLight(): Boolean {
    return this.luminance() > 0.5f
}
