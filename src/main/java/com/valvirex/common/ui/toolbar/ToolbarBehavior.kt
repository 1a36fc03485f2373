/*
 * Lets a screen declare its toolbar title string resource, with the back-arrow drawable as the
 * navigation icon unless overridden.
 */
package com.valvirex.common.ui.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.common.ui.R

interface ToolbarBehavior {
    @get:StringRes
    val toolbarTitleRes: Int

    @get:DrawableRes
    val toolbarIcon: Int
        get() = R.drawable.ic_arrow_back
}
