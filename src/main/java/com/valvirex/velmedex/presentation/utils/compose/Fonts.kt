/*
 * Font helpers: a font resource as a FontFamily, and the font the filter screens use.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.annotation.FontRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * The current brand's regular font, read on each access.
 */
@get:FontRes
val filtersFont: Int
    get() = BrandManager.INSTANCE.currentBrand.getBrandRegularFontFamily()

fun @receiver:FontRes Int.toFontFamily(): FontFamily = FontFamily(Font(this))
