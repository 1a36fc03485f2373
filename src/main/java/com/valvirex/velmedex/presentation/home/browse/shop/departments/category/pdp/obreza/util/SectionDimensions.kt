/*
 * Padding, spacing and width values for the section layout, as plain integers.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util

object SectionDimensions {
    const val HEADER_HORIZONTAL_PADDING = 16
    const val HEADER_VERTICAL_PADDING = 20
    const val SECTION_BOTTOM_PADDING = 16
    const val CAROUSEL_ITEM_SPACING = 13
    const val THIN_ELEMENT_WIDTH = 0
}
