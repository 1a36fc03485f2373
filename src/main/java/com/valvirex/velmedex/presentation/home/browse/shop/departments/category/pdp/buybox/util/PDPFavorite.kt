/*
 * Unlike the sibling constant objects, these icon sizes are already Dp values.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.util

import androidx.compose.ui.unit.dp

object PDPFavorite {
    object Dimensions {
        val FAV_ICON_WIDTH = 36.dp
        val FAV_ICON_HEIGHT = 36.dp
    }
}
