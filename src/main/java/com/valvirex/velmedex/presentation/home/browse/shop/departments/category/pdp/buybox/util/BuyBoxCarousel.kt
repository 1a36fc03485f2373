/*
 * Holds sizes for the product-page media carousel as plain numbers with no unit, together with a
 * media ratio and brand-logo proportions.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util

object BuyBoxCarousel {
    object Dimensions {
        const val ICON_BOX_SIZE = 32
        const val SLIDER_HEIGHT = 2

        const val FRAME_ACTIONS_PADDING_TOP = 36
        const val FRAME_ACTIONS_PADDING = 12

        const val SOLD_OUT_LABEL_SIZE = 34

        const val MEDIA_RATIO = 0.75f

        /**
         * The f suffix forces float division: 2 / 7f is about 0.286, whereas 2 / 7 would be 0.
         */
        const val BRAND_LOGO_PROPORTION_GP = 2 / 7f
        const val BRAND_LOGO_PROPORTION_ON = 2 / 3f
        const val BRAND_LOGO_PROPORTION_AT_BR = 4 / 5f
    }
}
