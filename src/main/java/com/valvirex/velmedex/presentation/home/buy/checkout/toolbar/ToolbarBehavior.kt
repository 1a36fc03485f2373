/*
 * Lets a checkout fragment choose its toolbar icon and title, with a back arrow as the default
 * icon.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.valvirex.velmedex.R

interface ToolbarBehavior {
    @DrawableRes
    fun getToolbarIcon():Int?{
        return R.drawable.ic_arrow_back
    }

    @StringRes
    fun getToolbarTitleRes(): Int
}
