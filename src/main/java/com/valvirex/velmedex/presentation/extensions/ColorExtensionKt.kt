/*
 * Converts hex color strings into fully opaque Compose colors.
 */
package com.valvirex.velmedex.presentation.extensions

import androidx.compose.ui.graphics.Color

fun stringColorToHEX(colorString: String): Color {
    val hex = colorString.removePrefix(HASHTAG).lowercase()
    // The FF prefix sets full alpha, so "#1a2b3c" becomes 0xFF1A2B3C.
    return Color("$FF$hex".toLong(RADIX))
}

private const val HASHTAG = "#"
private const val FF = "FF"
private const val RADIX = 16
