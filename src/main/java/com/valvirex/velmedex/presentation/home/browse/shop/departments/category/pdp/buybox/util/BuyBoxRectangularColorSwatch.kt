/*
 * Holds unitless sizes for rectangular swatches. The selected state is larger (34 versus 24), has
 * a thicker border (2 versus 1) and a smaller margin.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util

object BuyBoxRectangularColorSwatch {
    object Dimensions {
        const val SELECTED_SWATCH_BORDER_STROKE = 2
        const val SELECTED_SWATCH_SIZE = 34
        const val SELECTED_SWATCH_MARGIN = 11

        const val UNSELECTED_SWATCH_BORDER_STROKE = 1
        const val UNSELECTED_SWATCH_SIZE = 24
        const val UNSELECTED_SWATCH_MARGIN = 16
    }
}
