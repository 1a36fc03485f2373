/*
 * Holds unitless sizes for round color swatches. The selection size, 36, exceeds the swatch size,
 * 28, by 8.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util

object BuyBoxCircleColorSwatch {
    object Dimensions {
        const val SWATCH_SIZE = 28
        const val SWATCH_SELECTION_SIZE = 36
        const val SWATCHES_SPACING = 6
        const val SWATCH_DASH_SIZE = 24
        const val SWATCH_BORDER_STROKE = 1
        const val SELECTED_SWATCH_BORDER_STROKE = 1
    }
}
