/*
 * Holds unitless sizes for the sticky bar: its height, its bottom and start padding, and the back
 * icon's width and height.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util

object BuyBoxStickyBar {
    object Dimensions {
        const val HEIGHT = 48
        const val PADDING_BOTTOM = 16
        const val PADDING_START = 8
        const val BACK_ICON_WIDTH = 10
        const val BACK_ICON_HEIGHT = 17
    }
}
