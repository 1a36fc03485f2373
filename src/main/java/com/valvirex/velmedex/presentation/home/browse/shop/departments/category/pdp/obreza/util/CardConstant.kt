/*
 * Fixed caption sizes, a width limit and a caption color for cards.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util

import androidx.compose.ui.graphics.Color

object CardConstant {
    const val SMALL_WIDTH_LIMIT = 320
    const val CAPTION_SIZE = 14
    const val CAPTION_SIZE_SMALL = 14
    val CAPTION_COLOR = Color(0xFF757575)
}
