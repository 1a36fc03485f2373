/*
 * Sealed choice of color source: a Compose Color or an integer id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.ui.graphics.Color

sealed interface ColorSource {
    data class Hex(val value: Color) : ColorSource
    data class Drawable(val id: Int) : ColorSource
}
