/*
 * Font helpers the Compose screens share: a one-font FontFamily from a font resource, and the
 * font of the filter screens' text, the current brand's regular font.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.annotation.FontRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.presentation.utils.BrandManager

fun @receiver:FontRes Int.toFontFamily(): FontFamily = FontFamily(Font(this))

@JvmName("fontFamilyOf")
fun toFontFamily(@FontRes font: Int): FontFamily = font.toFontFamily()

val filtersFont: Int
    @FontRes get() = BrandManager.INSTANCE.currentBrand.getBrandRegularFontFamily()
