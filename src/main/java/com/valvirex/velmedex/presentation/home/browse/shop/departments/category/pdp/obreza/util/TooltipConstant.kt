/*
 * Caption line counts for long and short text, plus a zero size.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util

object TooltipConstant {
    const val LINES_LONG_CAPTION = 2
    const val LINES_SHORT_CAPTION = 1
    const val ZERO_DP = 0
}
