/*
 * Plain integer sizes for the tooltip's arrow, caption, padding, thumbnail and text, with no unit
 * attached.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util

object TooltipSizes {
    const val ARROW_ICON_HEIGHT = 10
    const val CAPTION_HEIGHT_SHORT_TEXT = 30
    const val CAPTION_HEIGHT_LONG_TEXT = 43
    const val CAPTION_WIDTH_VERTICAL = 85
    const val CAPTION_WIDTH_HORIZONTAL = 78
    const val CAPTION_TEXT_SIZE = 12
    /**
     * Padding is smaller with an image than without one, 4 versus 8.
     */
    const val PADDING_WITH_IMAGE = 4
    const val PADDING_WITHOUT_IMAGE = 8
    const val IMAGE_TEXT_SPACING = 8
    const val THUMBNAIL_WIDTH = 40
    const val THUMBNAIL_HEIGHT = 54
    const val ARROW_ICON_WIDTH = 6
    const val CAPTION_TEXT_LINE_HEIGHT = 13
}
