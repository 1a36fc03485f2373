/*
 * Names a color either directly by color resource id or through a theme attribute resolved when
 * drawn.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

sealed class ColorResource {
    data class ResColor(@ColorRes val colorId: Int) : ColorResource()
    data class AttrColor(@AttrRes val attrId: Int) : ColorResource()
}
