/*
 * Groups the product buy box's shared styling values: colors as hex literals, unitless sizes and
 * font weights. RatingInformation reads RATING_LABEL_SPACING as dp and RATING_LINE_HEIGHT as sp.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util

object BuyBoxDescription {
    object Colors {
        /**
         * These are Long constants, because hex literals such as 0xFF767676 exceed Int's range.
         */
        const val COLOR_GAP = 0xFF767676
        const val COLOR_ON = 0xFF003764
        const val BACKGROUND_COLOR_AT = 0xFF757575
        const val BORDER_COLOR_ON = 0xFFD3D3D3
        const val UNAVAILABLE_COLOR_GAP = 0xFFE9E9E9
        const val UNAVAILABLE_COLOR_ON = 0xFFCCCCCC
        const val SALE_PRICE_TEXT_COLOR = 0xFFD00000
        const val SALE_PRICE_TEXT_COLOR_BR = 0xFF000000
        const val SALE_ORIGINAL_PRICE_TEXT_COLOR_AT = 0xFF666666
        const val SALE_ORIGINAL_PRICE_TEXT_COLOR_ON = 0xFF757575
        const val SALE_ORIGINAL_PRICE_TEXT_COLOR_GAP = 0xFF000000
        /**
         * This is the only color here whose top byte is not FF.
         */
        const val SALE_ORIGINAL_PRICE_TEXT_COLOR_BR = 0x8C000000
        const val SPINNER_BORDER_COLOR = 0xFFCCCCCC
        const val WRITE_REVIEW_TEXT_COLOR = 0xff000000
    }

    object Dimensions {
        const val MIN_BUTTON_HEIGHT = 44
        const val MIN_BUTTON_WIDTH = 53
        const val RATING_LABEL_SIZE = 14
        const val RATING_LABEL_SIZE_BR = 12
        const val RATING_LABEL_SPACING = 4
        const val RATING_LINE_HEIGHT = 20
        const val BUTTON_BORDER_STROKE = 1
        /**
         * The product is folded at compile time to 2.
         */
        const val BUTTON_BORDER_STROKE_2 = 1 * 2
        const val NAME_SIZE = 24
        const val NAME_SIZE_GAP = 14
        const val NAME_LINE_HEIGHT = 28
        const val PRICE_LINE_HEIGHT = 18
        const val PRICE_TAG_SPACE = 8
        const val SPACE_6 = 6
        const val NAME_PRICE_SPACING = 16
        /**
         * The integer math runs left to right: 6 / 3 = 2, then 2 * 2 = 4. Reordering it as SPACE_6
         * * 2 / 3 gives the same 4, but other values of SPACE_6 may round differently.
         */
        const val PRICE_SPACE = SPACE_6 / 3 * 2
        const val SIZE_BUTTON_PADDING = 8
        const val SIZE_CORNER_RADIUS = 6
        const val SIZE_CONTAINER_PADDING = 12
        const val NO_SPACE = 0
        const val STOKEOFFSET = 1
        const val TEXT_SIZE_14 = 14
        const val TEXT_SIZE_12 = 12
        /**
         * This is tied to SPACE_6, so editing SPACE_6 also changes this value and PRICE_SPACE.
         */
        const val EGIFTCARD_PADDING = SPACE_6
        const val TEXT_SIZE_34 = 34
        const val TEXT_SIZE_16 = 16
        const val PADDING = 16
    }

    object TextWeight {
        const val ON_PRICE_WEIGHT = 325
        const val GAP_PRICE_WEIGHT = 500
        const val BR_PRICE_WEIGHT = 400
        const val AT_PRICE_WEIGHT = 500
    }
}
